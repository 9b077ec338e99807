/*
 * Expands the overlay menu on click, or asks the activity to refresh it when it is already
 * expanded. Expansion animates the menu container, rotates the expand button and shows all six
 * menu buttons.
 */
package app.ui.clicks

import android.view.View
import androidx.transition.TransitionManager
import games.my.cloud.feature_player.PlayKeyCloudActivity
import games.my.cloud.feature_player.databinding.PlaykeyOverlayBinding

/** Раскрывает меню оверлея; если оно уже раскрыто, обновляет его состояние */
class OverlayClickListener(private val binding: PlaykeyOverlayBinding, private val activity: PlayKeyCloudActivity) : View.OnClickListener {

    override fun onClick(v: View?) {
        // The quit button's visibility serves as the expanded-state marker: visible means the menu
        // is already open.
        if (binding.menuQuit.visibility == View.VISIBLE) {

            activity.updateMenuVisibility()
        } else {
            // When the activity's binding is null, the click does nothing in this branch.
            activity.binding?.also {
                // Must come before the property changes so that the rotation and the visibility
                // switches below animate as one transition.
                TransitionManager.beginDelayedTransition(it.menuContainer, null)
                it.menuExpand.rotation = 180f
                it.menuQuit.visibility = View.VISIBLE
                it.menuKeyboard.visibility = View.VISIBLE
                it.menuConsole.visibility = View.VISIBLE
                it.menuVirtualGamepad.visibility = View.VISIBLE
                it.menuConfigurator.visibility = View.VISIBLE
                it.menuVideoStretch.visibility = View.VISIBLE
            }
        }
    }
}
