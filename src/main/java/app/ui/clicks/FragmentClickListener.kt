/*
 * Toggles the debug console through the activity's menu on click.
 */
package app.ui.clicks

import android.view.View
import games.my.cloud.feature_player.PlayKeyCloudActivity

/**  Меню для открытия дебагконсоли */
class FragmentClickListener(private val playKeyActivity: PlayKeyCloudActivity): View.OnClickListener {

    override fun onClick(v: View?) {
        // Requests the opposite of the current flag, so each click flips the console's state.
        playKeyActivity.menu.toggleDebugConsole(!playKeyActivity.isConsoleVisible)
    }
}
