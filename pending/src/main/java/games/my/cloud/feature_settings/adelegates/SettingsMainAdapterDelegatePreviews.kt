/*
 * Two Compose previews draw PaymentBanner at 480 dp wide with a background inside CloudTheme,
 * passing an empty lambda for each of its three arguments.
 */
package games.my.cloud.feature_settings.adelegates

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import games.my.cloud.base.ui.theme.CloudTheme

// Moved from SettingsMainAdapterDelegate.kt: previews of PaymentBanner, which exists nowhere.
@Preview(widthDp = 480, showBackground = true)
@Composable
fun SettingsBanner(){
    CloudTheme {

        PaymentBanner({}, {}, {})

    }
}
/**
 * This preview draws the same banner as SettingsBanner above.
 */
@Preview(widthDp = 480, showBackground = true)
@Composable
fun SettingsBanner_Preview(){
    CloudTheme {

        PaymentBanner({}, {}, {})

    }
}

