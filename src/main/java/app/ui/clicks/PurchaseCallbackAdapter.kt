/*
 * Handles video-stretch toggling by recording the new state on the activity, switching the stretch
 * menu icon between on and off drawables, and then refreshing the menu.
 */
package app.ui.clicks

import games.my.cloud.feature_player.PlayKeyCloudActivity
import games.my.cloud.feature_player.R
import net.dranevik.android.OverlayMenu

/**  Колбэк растяжения видео */
class PurchaseCallbackAdapter(val playKeyActivity: PlayKeyCloudActivity) : OverlayMenu.ToggleCallback {

    override fun onToggle(show: Boolean) {
        playKeyActivity.isVideoStretchVisible = show
        // With a null binding only the icon change is skipped.
        playKeyActivity.binding?.menuVideoStretch?.setImageResource(
            if (show) R.drawable.ic_resolution_on else R.drawable.ic_resolution_off
        )
        playKeyActivity.updateMenuVisibility()
    }
}
