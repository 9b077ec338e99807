/*
 * Shows TimeLeftView for 85 minutes, which is 5,100 seconds, with showTime on.
 */
package games.my.cloud.feature_offerwall.ui

import androidx.compose.runtime.Composable
import kotlin.time.Duration.Companion.minutes

public val timeLeftShortLambda: @Composable () -> Unit = {
    TimeLeftView(totalSeconds = 85.minutes.inWholeSeconds, showTime = true)
}
