/*
 * Composes RegularTasksUnavailableBannerView without arguments, so any parameters keep their
 * defaults.
 */
package games.my.cloud.feature_offerwall.ui

import androidx.compose.runtime.Composable

public val regularTasksUnavailableBannerLambda: @Composable () -> Unit = {
    RegularTasksUnavailableBannerView()
}
