/*
 * Design-time previews of the countdown badge, each wrapped in CloudTheme so theme colours
 * resolve. The inputs map 3600 s with notAvailable to AVAILABLE_IN, 3600 s to RED, 172800 s to
 * YELLOW and 345600 s to GREEN.
 */
package games.my.cloud.feature_offerwall.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import games.my.cloud.base.ui.theme.CloudTheme

@Preview
@Composable
private fun TimeLeftView_AVAILABLEIN_Preview() {
    CloudTheme {
        TimeLeftView(timeLeftSeconds = 3600, notAvailable = true)
    }
}

@Preview
@Composable
private fun TimeLeftView_RED_Preview() {
    CloudTheme {
        TimeLeftView(timeLeftSeconds = 3600)
    }
}

@Preview
@Composable
private fun TimeLeftView_YELLOW_Preview() {
    CloudTheme {
        TimeLeftView(timeLeftSeconds = 172800)
    }
}

@Preview
@Composable
private fun TimeLeftView_GREEN_Preview() {
    CloudTheme {
        TimeLeftView(timeLeftSeconds = 345600)
    }
}

@Preview
@Composable
private fun TimeLeftView_BW_Preview() {
    CloudTheme {
        // Exactly one day gives 1.0 days, so YELLOW, drawn grayscale.
        TimeLeftView(timeLeftSeconds = 86400, blackAndWhite = true)
    }
}
