/*
 * Shows TimeLeftView for 86,400 seconds, exactly one day, with mini set.
 */
package games.my.cloud.feature_offerwall.ui

import androidx.compose.runtime.Composable
import kotlin.time.Duration.Companion.hours

public val timeLeftOneDayCompactLambda: @Composable () -> Unit = {
    TimeLeftView(totalSeconds = 24.hours.inWholeSeconds, mini = true)
}
