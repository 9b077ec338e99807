package app.ui.clicks

import android.view.KeyEvent
import android.widget.FrameLayout
import games.my.cloud.feature_player.PlayKeyCloudActivity

class BackKeyFrameLayout(@JvmField val activity: PlayKeyCloudActivity) : FrameLayout(activity) {

    override fun dispatchKeyEvent(event: KeyEvent?): Boolean {
        // Back is always consumed and sent to onBackPressed once, on key up; other keys and a null
        // event go to super.
        event?.keyCode?.let { code ->
            return if (code == KeyEvent.KEYCODE_BACK) {
                if (event.action == KeyEvent.ACTION_UP) {
                    activity.onBackPressed()
                }
                true
            } else {
                super.dispatchKeyEvent(event)
            }
        }
        return super.dispatchKeyEvent(event)
    }
}
