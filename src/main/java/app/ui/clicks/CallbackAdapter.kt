/*
 * Handles debug-console toggling by recording the new visibility on the activity, switching the
 * console menu icon between its on and off drawables, and then refreshing the menu.
 */
package app.ui.clicks

import games.my.cloud.feature_player.PlayKeyCloudActivity
import games.my.cloud.feature_player.R
import net.dranevik.android.OverlayMenu

/**  Колбэк открытия консоли */
class CallbackAdapter(val playKeyActivity: PlayKeyCloudActivity): OverlayMenu.ToggleCallback {

    override fun onToggle(show: Boolean) {

        playKeyActivity.isConsoleVisible = show
        // If the activity's binding is null, only the icon change is skipped; the flag and the
        // refresh still happen.
        playKeyActivity.binding?.menuConsole?.setImageResource(
            if(show) R.drawable.ic_keyboard_on else R.drawable.ic_keyboard_off
        )
        playKeyActivity.updateMenuVisibility()
    }
}
