/*
 * Shows TimeLeftView for two days, 172,800 seconds, leaving any other parameters at their
 * defaults.
 */
package games.my.cloud.feature_offerwall.ui

import androidx.compose.runtime.Composable
import kotlin.time.Duration.Companion.days

public val timeLeftTwoDaysLambda: @Composable () -> Unit = {
    TimeLeftView(timeLeftSeconds = 2.days.inWholeSeconds)
}
