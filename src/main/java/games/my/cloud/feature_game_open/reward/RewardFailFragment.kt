/*
 * Shows the outcome screen after a reward attempt fails, choosing its texts from the "error"
 * argument, and reacts to events from the view model that it shares with the rest of the activity.
 * The layout is set up once when the view is created. An argument of "noAds" changes only the
 * title. "noReward" switches to a contact-support layout whose subtitle launches an e-mail chooser
 * through the view model. Any other value, or no argument, keeps the layout's default texts and
 * both buttons.
 */
package games.my.cloud.feature_game_open.reward

import android.content.Intent
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import dagger.hilt.android.AndroidEntryPoint
import extensions.handleLoadError
import games.my.cloud.feature_game_open.R
import games.my.cloud.feature_game_open.databinding.FragmentRewardFailBinding

@AndroidEntryPoint
internal class RewardFailFragment : Hilt_RewardFailFragment<FragmentRewardFailBinding, RewardEvent>() {

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentRewardFailBinding
        get() = FragmentRewardFailBinding::inflate

    /**
     * Scoped to the activity, so this screen and the loading screen use one view model instance
     * and its state.
     */
    override val viewModel: RewardSharedViewModel by activityViewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return super.onCreateView(inflater, container, savedInstanceState).also {
            // Retry only pops back. It does not start a new attempt here.
            binding.actionRetry.setOnClickListener {
                navigation?.back()
            }
            binding.actionLibrary.setOnClickListener {
                navigation?.navigateTo(R.id.gamesSmart)
            }

            // A missing bundle or key gives null. The nullable equals below returns false for
            // null, so the default layout is kept.
            val error = arguments?.getString("error")
            if (error.equals("noAds", ignoreCase = false)) {
                binding.titleTV.text = getString(R.string.mailing_reward_no_ads)
            } else if (error.equals("noReward", ignoreCase = false)) {
                binding.apply {
                    val block = getString(R.string.mailing_reward_no_reward_block)
                    val message = "${getString(R.string.mailing_reward_no_reward_message)}\n${block}"
                    // The contact line is colored and the whole subtitle opens the e-mail chooser
                    subtitleTV.text = SpannableString.valueOf(message).also {
                        // The span starts at the first place the block text appears in the joined
                        // message and runs for the block's length.
                        val start = it.indexOf(block)
                        it.setSpan(ForegroundColorSpan(resources.getColor(R.color.cloud_primary, null)), start, start + block.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    }
                    // The click asks the view model for the mail intent; the chooser itself opens
                    // in handleEvents when ShowIntent comes back.
                    subtitleTV.setOnClickListener { viewModel.showEmailIntent() }
                    titleTV.text = getString(R.string.mailing_reward_no_reward_title)
                    // In the no-reward case only the retry button stays, relabelled with the store
                    // text.
                    actionLibrary.visibility = View.GONE
                    actionRetry.text = getString(R.string.mailing_reward_playmarket)
                }
            }
        }
    }

    override fun handleEvents(screenEvent: RewardEvent): Unit? {
        when (screenEvent) {
            is RewardEvent.ShowIntent -> {
                // The chooser wraps the intent from the event so the user picks a mail app. If the
                // fragment is detached, context is null and nothing starts.
                context?.startActivity(Intent.createChooser(screenEvent.intent, "Отправить письмо..."))
            }
            is RewardEvent.Error -> handleLoadError(screenEvent.throwable, viewModel)
            else -> {}
        }
        // Always returns Unit, whichever event arrived.
        return Unit
    }
}
