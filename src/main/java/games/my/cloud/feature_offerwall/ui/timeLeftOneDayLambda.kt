package games.my.cloud.feature_offerwall.ui

import androidx.compose.runtime.Composable
import kotlin.time.Duration.Companion.hours

/**
 * 24 hours is 86,400 seconds, exactly one day, with display flags at their defaults.
 */
public val timeLeftOneDayLambda: @Composable () -> Unit = {
    TimeLeftView(timeLeftSeconds = 24.hours.inWholeSeconds)
}
