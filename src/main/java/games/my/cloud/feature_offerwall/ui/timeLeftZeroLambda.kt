/*
 * Shows TimeLeftView with no time left at all, zero seconds, and other parameters at defaults.
 */
package games.my.cloud.feature_offerwall.ui

import androidx.compose.runtime.Composable

public val timeLeftZeroLambda: @Composable () -> Unit = { TimeLeftView(timeLeftSeconds = 0L) }
