/*
 * Shows RegularTaskProgressView with current 1 against a total of 1,000,000, a tiny fraction.
 */
package games.my.cloud.feature_offerwall.ui

import androidx.compose.runtime.Composable

public val regularTaskProgressLambda: @Composable () -> Unit = {
    RegularTaskProgressView(title = "Запустить 3 игры разного жанра", current = 1L, total = 1000000L)
}
