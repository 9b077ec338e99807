/*
 * Screen that stores a game id in a view model shared with its activity and reacts to that model's
 * events. Tapping the plan button clears waitsForAction and opens the plans screen. Each later
 * resume then calls playGame while the flag stays false. A PlayGame event navigates to the play
 * destination carrying the game id. Loader events show or hide two overlay views together.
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
import games.my.cloud.feature_game_open.databinding.FragmentRewardAskBinding

@AndroidEntryPoint
internal class RewardAskFragment :
    Hilt_RewardAskFragment<
            FragmentRewardAskBinding, RewardEvent>() {

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentRewardAskBinding
        get() = FragmentRewardAskBinding::inflate

    /**
     * Scoped to the activity, so waitsForAction and the game id survive the trip to the plans
     * screen and back.
     */
    override val viewModel: RewardSharedViewModel by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = super.onCreateView(inflater, container, savedInstanceState)

        binding.actionPlan.setOnClickListener {
            // Cleared before navigating, so returning from plans triggers playGame in onResume.
            viewModel.waitsForAction = false
            navigation?.navigateTo(R.id.action_reward_ask_2_plans)
        }

        // Without arguments no id is set. A missing "gameId" key yields 0.
        arguments?.let {
            viewModel.setGameId(it.getInt("gameId"))
        }

        return view
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including the first, whenever waitsForAction is false.
        if (!viewModel.waitsForAction) viewModel.playGame()
    }

    /**
     * Events without a branch here, such as ShowAd or the GoTo outcomes, are ignored.
     */
    override fun handleEvents(screenEvent: RewardEvent): Unit? =
        when (screenEvent) {
            is RewardEvent.Error -> handleLoadError(screenEvent.throwable, viewModel)
            is RewardEvent.PlayGame -> navigation?.navigateTo(
                R.id.action_reward_ask_2_play,
                bundleOf("gameId" to screenEvent.gameId)
            )
            RewardEvent.ShowLoader -> {
                binding.loader.visibility = View.VISIBLE
                binding.loaderBg.visibility = View.VISIBLE
            }
            RewardEvent.HideLoader -> {
                binding.loader.visibility = View.GONE
                binding.loaderBg.visibility = View.GONE
            }
            else -> Unit
        }
}
