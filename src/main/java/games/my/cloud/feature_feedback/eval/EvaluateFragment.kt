/*
 * Shows a game session's stats with a star rating, and turns rating input and view-model events
 * into navigation. Session data arrives as the "stopInfo" argument, fills four stat labels in
 * onViewCreated, and is passed on to the reasons screen. User rating changes go to the view model
 * with the session id, and the view model answers through handleEvents. A loader overlay follows
 * the view model's showLoader flag.
 */
package games.my.cloud.feature_feedback.eval

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RatingBar
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import dagger.hilt.android.AndroidEntryPoint
import extensions.handleLoadError
import games.my.cloud.feature_feedback.R
import games.my.cloud.feature_feedback.databinding.FragmentFeedbackEvaluateBinding
import games.my.cloud.feature_feedback.toHumanTimeFormat
import games.my.cloud.interfaces.BaseNavigation
import games.my.cloud.repositories.feedback.RepoGameStopInfo

@AndroidEntryPoint
class EvaluateFragment : Hilt_EvaluateFragment<FragmentFeedbackEvaluateBinding, EvaluateEvent>() {

    override val viewModel: EvaluateViewModel by viewModels()

    /**
     * Read once, on first use; a missing "stopInfo" argument throws here via !! instead of failing
     * later.
     */
    private val stopInfo by lazy<RepoGameStopInfo> { requireArguments().getParcelable("stopInfo")!! }

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentFeedbackEvaluateBinding
        get() = FragmentFeedbackEvaluateBinding::inflate

    @SuppressLint("StringFormatInvalid")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            pingValue.text = getString(R.string.feedback_msg_ms, stopInfo.ping)
            timeValue.text = stopInfo.duration.toHumanTimeFormat()
            lostFramesValue.text = getString(R.string.feedback_msg_framesPercent, stopInfo.lostFrames)
            bitrateValue.text = getString(R.string.feedback_msg_mbps, stopInfo.avgNetworkBitrate)

            actionMiss.setOnClickListener { viewModel.onMissClicked() }

            // Only user touches reach the view model, so setting the rating from code does not
            // trigger a send.
            ratingBar.onRatingBarChangeListener =
                RatingBar.OnRatingBarChangeListener { ratingBar, rating, fromUser ->
                    if (fromUser) viewModel.onRatingChanged(stopInfo.sessionId, rating)
                }

            loadingBg.setOnClickListener(EvaluateClickListener())
            // Observed with viewLifecycleOwner so updates stop when the view is destroyed; the
            // overlay and spinner always share visibility.
            viewModel.showLoader.observe(viewLifecycleOwner) { show ->
                binding.loadingBg.visibility = if (show) View.VISIBLE else View.GONE
                binding.loading.visibility = if (show) View.VISIBLE else View.GONE
            }
        }
    }

    /**
     * Each branch's value is returned; navigation calls yield null when navigation is null, and
     * the event is then dropped.
     */
    override fun handleEvents(screenEvent: EvaluateEvent): Unit? {
        return when (screenEvent) {
            EvaluateEvent.GoToReasons -> {
                // Passes the session and the rating truncated to Int, so 3.5 stars arrives as 3.
                navigation?.navigateTo(
                    R.id.action_global_feedbackReasonsF,
                    args = bundleOf(
                        "stopInfo" to stopInfo,
                        "rating" to binding.ratingBar.rating.toInt()
                    )
                )
            }
            is EvaluateEvent.Error -> {
                handleLoadError(
                    screenEvent.throwable,
                    viewModel
                )
            }
            EvaluateEvent.GoToSuccess -> {
                navigation?.navigateTo(
                    R.id.action_global_feedbackSuccessF
                )
            }
            EvaluateEvent.GoToMain -> {
                navigation?.navigateTo(
                    R.id.action_global_feedbackANull
                )
            }
            EvaluateEvent.SendFeedback -> {
                // Resends the bar's current rating through the same view-model path as a user
                // change.
                viewModel.onRatingChanged(stopInfo.sessionId, binding.ratingBar.rating)
            }
        }
    }

    companion object {
        @JvmStatic
        fun onLoadingBgClick(view: View) { /* suck up the clicks */ }
    }
}
