package games.my.cloud.feature_offerwall.ui

import androidx.compose.runtime.Composable
import kotlin.time.Duration.Companion.hours

/**
 * 24 hours is 86,400 seconds, exactly one day, with mini at its default.
 */
public val timeLeftOneDayLambda: @Composable () -> Unit = {
    TimeLeftView(totalSeconds = 24.hours.inWholeSeconds)
}
