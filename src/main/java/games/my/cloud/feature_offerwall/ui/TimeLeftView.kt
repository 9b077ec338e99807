/*
 * Renders a countdown badge: a clock icon above a short text label, both derived from a remaining
 * time in seconds. The seconds are split into day, hour and minute amounts. The largest non-zero
 * units become a pluralised time string, which is then wrapped in a label resource. The day count
 * picks a colour bucket that decides the icon tint and the text colour.
 */
package games.my.cloud.feature_offerwall.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.ColorMatrix
import androidx.compose.ui.graphics.ColorMatrixColorFilter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import games.my.cloud.base.ui.theme.CloudColors
import games.my.cloud.base.ui.theme.TextSimple

@Composable
fun TimeLeftView(timeLeftSeconds: Long, notAvailable: Boolean = false, blackAndWhite: Boolean = false) {
    // Fractional day count, later compared against 1 and 3; for example, 172800 s gives 2.0 days.
    val days = timeLeftSeconds / 60.0 / 60.0 / 24
    // Hours within the current day, still fractional: 93600 s leaves 7200 s after the modulo,
    // giving 2.0 hours.
    val hours = (timeLeftSeconds % 86400) / 60.0 / 60
    // Minutes within the current hour: 5430 s gives 90.5 minutes, then 30.5 after % 60.
    val minutes = (timeLeftSeconds % 86400) / 60.0 % 60
    val seconds = timeLeftSeconds.toInt()

    // A zero input emits nothing, so no badge appears.
    if (seconds == 0) return

    val context = LocalContext.current
    var dayTime = ""
    if (days >= 1) dayTime = context.resources.getQuantityString(R.plurals.life_time_day, days.toInt(), days.toInt())
    var hourTime = ""
    if (hours >= 1) hourTime = context.resources.getQuantityString(R.plurals.life_time_hour, hours.toInt(), hours.toInt())
    var minuteTime = ""
    if (minutes >= 1) minuteTime = context.resources.getQuantityString(R.plurals.life_time_min, minutes.toInt(), minutes.toInt())
    var secondTime = ""
    if (seconds >= 0) secondTime = context.resources.getQuantityString(R.plurals.life_time_sec, seconds, seconds)
    // Only days and hours combine into a two-part string; 93600 s gives the day string for 1
    // followed by the hour string for 2. Minutes or seconds appear only when no larger unit is
    // present.
    val time = when {
        dayTime.isNotBlank() && hourTime.isNotBlank() -> "$dayTime $hourTime"
        dayTime.isNotBlank() -> dayTime
        hourTime.isNotBlank() -> hourTime
        minuteTime.isNotBlank() -> minuteTime
        else -> secondTime
    }
    // With notAvailable, every branch formats the same available_days string. Otherwise the plural
    // quantity comes from the day or hour count, the total minutes, or the raw seconds.
    val formatLabel = when {
        days >= 1 -> if (notAvailable) stringResource(R.string.available_days, time) else context.resources.getQuantityString(R.plurals.card_time_day, days.toInt(), time)
        hours >= 1 -> if (notAvailable) stringResource(R.string.available_days, time) else context.resources.getQuantityString(R.plurals.card_time_day, hours.toInt(), time)
        minutes >= 1 -> if (notAvailable) stringResource(R.string.available_days, time) else context.resources.getQuantityString(R.plurals.card_time_hour, seconds / 60, time)
        else -> if (notAvailable) stringResource(R.string.available_days, time) else context.resources.getQuantityString(R.plurals.card_time_hour, seconds, time)
    }

    // notAvailable takes priority over any duration. Otherwise, under one day is RED, one to under
    // three days is YELLOW, and three or more is GREEN.
    val timeLeft =  when {
        notAvailable -> TimeLeft.AVAILABLE_IN
        days < 1 -> TimeLeft.RED
        days < 3 -> TimeLeft.YELLOW
        days >= 3 -> TimeLeft.GREEN
        else -> TimeLeft.AVAILABLE_IN
    }
    Column(horizontalAlignment = Alignment.CenterHorizontally) {
        // Zero saturation makes the icon grayscale; one filter serves every blackAndWhite branch.
        val matrix = ColorMatrix().apply { setToSaturation(0f) }
        val filter = ColorMatrixColorFilter(matrix)
        when(timeLeft) {
            // Always tinted Info, regardless of blackAndWhite.
            TimeLeft.AVAILABLE_IN -> Image(
                painter = painterResource(R.drawable.card_clock_blue),
                contentDescription = null,
                colorFilter = ColorFilter.tint(CloudColors.Info)
            )

            TimeLeft.RED -> Image(
                painter = painterResource(R.drawable.card_clock_red),
                contentDescription = null,
                colorFilter = if (blackAndWhite) {
                    filter
                } else {
                    null
                },
            )


            // YELLOW and GREEN reuse the red clock drawable and recolour it with a tint.
            TimeLeft.YELLOW -> Image(
                painter = painterResource(R.drawable.card_clock_red),
                contentDescription = null,
                colorFilter = if (blackAndWhite) {
                    filter
                } else {
                    ColorFilter.tint(CloudColors.ErrorRed)
                },
            )

            TimeLeft.GREEN -> Image(
                painter = painterResource(R.drawable.card_clock_red),
                contentDescription = null,
                colorFilter = if (blackAndWhite) {
                    filter
                } else {
                    ColorFilter.tint(CloudColors.ErrorContainer)
                },
            )
        }
        Spacer(Modifier.size(8.dp))
        // Info text only for AVAILABLE_IN, matching the blue icon; every countdown bucket uses
        // white.
        TextSimple(
            formatLabel,
            fontSize = 12.sp,
            color = if (timeLeft == TimeLeft.AVAILABLE_IN) CloudColors.Info else CloudColors.White,
        )
        Spacer(Modifier.size(8.dp))
    }
}
