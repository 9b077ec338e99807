/*
 * Supplies notice content that renders just the offerwall banner.
 */
package games.my.cloud.feature_settings.main

import androidx.compose.runtime.Composable
import games.my.cloud.feature_settings.ui.OfferwallBannerView

internal val noticeContent: @Composable () -> Unit = {
    OfferwallBannerView()
}
