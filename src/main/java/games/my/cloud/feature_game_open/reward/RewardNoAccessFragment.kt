/*
 * Shows a screen for users without reward access. Its one action is a button that navigates to the
 * library, and error events from the shared reward view model go to handleLoadError.
 */
package games.my.cloud.feature_game_open.reward

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import dagger.hilt.android.AndroidEntryPoint
import extensions.handleLoadError
import games.my.cloud.R
import games.my.cloud.feature_game_open.databinding.FragmentRewardNoAccessBinding

@AndroidEntryPoint
internal class RewardNoAccessFragment : Hilt_RewardNoAccessFragment<FragmentRewardNoAccessBinding, RewardEvent>() {

    /**
     * Scoped to the activity, so every fragment in it that asks for RewardSharedViewModel gets
     * this same instance.
     */
    override val viewModel by activityViewModels<RewardSharedViewModel>()
    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentRewardNoAccessBinding =
        FragmentRewardNoAccessBinding::inflate

    override fun handleEvents(screenEvent: RewardEvent) {
        // Only Error events are acted on; every other RewardEvent is ignored.
        when (screenEvent) {
            is RewardEvent.Error -> handleLoadError(screenEvent.throwable, viewModel)
            else -> Unit
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = super.onCreateView(inflater, container, savedInstanceState)
        // Set after super.onCreateView has produced the view; with a null navigation the tap does
        // nothing.
        binding.actionLibrary.setOnClickListener {
            // Navigation destination id of the library screen
            navigation?.navigateTo(R.id.action_to_library)
        }
        return view
    }

    companion object {
        /** The library button's tap, as the shared click listener hands it on. */
        fun handleClick(fragment: RewardNoAccessFragment, view: View) {
            // Same destination as the button listener set in onCreateView.
            fragment.navigation?.navigateTo(R.id.action_to_library)
        }
    }
}
