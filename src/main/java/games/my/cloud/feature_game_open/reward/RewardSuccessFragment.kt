/*
 * Shows the reward-success screen and reacts to RewardEvent values from a view model it shares
 * with its host activity. The play button hands off to the view model, and a later PlayGame event
 * opens the game loader with that event's game id. The library button navigates directly without
 * going through the view model. Loader events show or hide the spinner and its backdrop as a pair,
 * and Error events go to the shared load-error handler.
 */
package games.my.cloud.feature_game_open.reward

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import dagger.hilt.android.AndroidEntryPoint
import extensions.handleLoadError
import games.my.cloud.feature_game_open.R
import games.my.cloud.feature_game_open.databinding.FragmentRewardSuccessBinding

@AndroidEntryPoint
internal class RewardSuccessFragment :
    Hilt_RewardSuccessFragment<FragmentRewardSuccessBinding, RewardEvent>() {

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentRewardSuccessBinding
        get() = FragmentRewardSuccessBinding::inflate

    /**
     * Scoped to the activity rather than this fragment, so every reward screen in the same
     * activity reads and drives one shared instance.
     */
    override val viewModel: RewardSharedViewModel by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return super.onCreateView(inflater, container, savedInstanceState).also {
            binding.actionPlay.setOnClickListener {
                // No navigation happens here; moving to the game is done only in the PlayGame
                // branch of handleEvents.
                viewModel.playGame()
            }

            binding.actionLibrary.setOnClickListener {
                navigation?.navigateTo(R.id.library_nav)
            }
        }
    }

    // Yields null when a navigation event arrives while no navigation is attached.
    override fun handleEvents(screenEvent: RewardEvent): Unit? = when (screenEvent) {
        is RewardEvent.Error -> {
            handleLoadError(screenEvent.throwable, viewModel)
        }

        is RewardEvent.PlayGame -> {
            // The destination receives the id under the key "gameId", so reading it back needs the
            // same key.
            navigation?.navigateTo(
                R.id.game_loader_nav,
                bundleOf(
                    Pair("gameId", screenEvent.gameId)
                )
            )
        }

        is RewardEvent.ShowLoader -> {
            // The spinner and its background change together so neither is left visible alone.
            binding.loader.visibility = View.VISIBLE
            binding.loaderBg.visibility = View.VISIBLE
        }

        is RewardEvent.HideLoader -> {
            binding.loader.visibility = View.GONE
            binding.loaderBg.visibility = View.GONE
        }

        is RewardEvent.GoToNoReward -> {
            navigation?.navigateTo(R.id.action_rewardSuccessFragment_to_rewardNoFragment)
        }

        else -> {}
    }
}
