/*
 * Toggles the virtual keyboard through the activity's menu on click.
 */
package app.ui.clicks

import android.view.View
import games.my.cloud.feature_player.PlayKeyCloudActivity

/** Меню виртуальной клавиатуры  */
class MenuClickListener(private val playKeyActivity: PlayKeyCloudActivity): View.OnClickListener {

    override fun onClick(v: View?) {
        // Passes the inverse of isKeyboardVisible, so repeated clicks alternate show and hide.
        playKeyActivity.menu.toggleVirtualKeyboard(!playKeyActivity.isKeyboardVisible)
    }
}
