package games.my.cloud.feature_game_open.game_card

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import games.my.cloud.feature_game_open.R
import games.my.cloud.feature_game_open.adapters.GameLauncher

/**
 * TV game card with several launchers: Play asks which launcher to play with, and the pick goes to
 * the card's view model as a launcher click (which plays with it).
 */
internal class CallToActionDialog : DialogFragment() {
    private var launchers: List<GameLauncher> = emptyList()

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext())
            .setTitle(R.string.launchers)
            .setItems(launchers.map { it.name }.toTypedArray()) { _, which ->
                (parentFragment as? GameCardFragment)?.viewModel?.onLauncherClicked(launchers[which])
            }
            .create()

    companion object {
        fun newInstance(launchers: List<GameLauncher>) = CallToActionDialog().apply { this.launchers = launchers }
    }
}
