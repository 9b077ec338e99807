/*
 * Handles configurator toggling by recording the new visibility on the activity, switching the
 * configurator menu icon between its on and off drawables, and then refreshing the menu.
 */
package app.ui.clicks

import games.my.cloud.feature_player.PlayKeyCloudActivity
import games.my.cloud.feature_player.R
import net.dranevik.android.OverlayMenu

/**  Колбэк открытия конфигуратора */
class FormatCallbackAdapter(val playKeyActivity: PlayKeyCloudActivity) : OverlayMenu.ToggleCallback {

    override fun onToggle(show: Boolean) {
        playKeyActivity.isConfiguratorVisible = show
        // With a null binding the icon stays unchanged, but the flag and the refresh still apply.
        playKeyActivity.binding?.menuConfigurator?.setImageResource(
            if (show) R.drawable.ic_hpcs_on else R.drawable.ic_hpcs_off
        )
        playKeyActivity.updateMenuVisibility()
    }
}
