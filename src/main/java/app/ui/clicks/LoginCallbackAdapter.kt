/*
 * Handles virtual-gamepad toggling by recording the new visibility on the activity, switching the
 * gamepad menu icon between on and off drawables, and then refreshing the menu.
 */
package app.ui.clicks

import games.my.cloud.feature_player.PlayKeyCloudActivity
import games.my.cloud.feature_player.R
import net.dranevik.android.OverlayMenu

/**  Колбэк открытого геймпада */
class LoginCallbackAdapter(val playKeyActivity: PlayKeyCloudActivity) : OverlayMenu.ToggleCallback {

    override fun onToggle(show: Boolean) {
        playKeyActivity.isVirtualGamepadVisible = show
        // A null binding skips only the icon update.
        playKeyActivity.binding?.menuVirtualGamepad?.setImageResource(
            if (show) R.drawable.ic_gamepad_on else R.drawable.ic_gamepad_off
        )
        playKeyActivity.updateMenuVisibility()
    }
}
