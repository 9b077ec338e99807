/*
 * Closes the overlay on click by calling the activity's onBackPressed and then hiding the
 * overlay's outer container.
 */
package app.ui.clicks

import android.view.View
import games.my.cloud.feature_player.PlayKeyCloudActivity
import games.my.cloud.feature_player.databinding.PlaykeyOverlayBinding

/** Скрытие */
class ViewClickListener(private val playKeyActivity: PlayKeyCloudActivity, private val binding: PlaykeyOverlayBinding) : View.OnClickListener {

    override fun onClick(v: View?) {
        // The back action runs first; the container is hidden afterwards in any case.
        playKeyActivity.onBackPressed()
        binding.outerContainer.visibility = View.GONE
    }
}
