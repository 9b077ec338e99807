/*
 * Loading step of the reward flow: it asks the shared view model to show an ad and turns the
 * resulting events into navigation. Two event kinds lead to the same fail screen: a plain failure
 * passes no argument, and missing ads pass "error" = "noAds". Errors go to the shared load-error
 * handler, and other events are ignored.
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
import games.my.cloud.feature_game_open.databinding.FragmentRewardLoadBinding

@AndroidEntryPoint
internal class RewardLoadFragment : Hilt_RewardLoadFragment<FragmentRewardLoadBinding, RewardEvent>() {

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentRewardLoadBinding
        get() = FragmentRewardLoadBinding::inflate

    /**
     * Shared at activity scope, so the result screens see the same view model instance.
     */
    override val viewModel: RewardSharedViewModel by activityViewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs on every view creation, so a recreated view requests the ad again.
        viewModel.showAd()
    }

    override fun handleEvents(screenEvent: RewardEvent): Unit? {
        return when (screenEvent) {
            is RewardEvent.GoToSuccess -> navigation?.navigateTo(R.id.rewardSuccess)
            is RewardEvent.GoToFail -> navigation?.navigateTo(R.id.rewardFail)
            is RewardEvent.GoToNoAccess -> navigation?.navigateTo(R.id.rewardNoAccess)
            is RewardEvent.GoToNoAds -> navigation?.navigateTo(R.id.rewardFail, bundleOf("error" to "noAds"))
            is RewardEvent.Error -> handleLoadError(screenEvent.throwable, viewModel)
            else -> Unit
        }
    }
}
