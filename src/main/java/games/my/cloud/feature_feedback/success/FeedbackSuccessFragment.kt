/*
 * Shows the feedback-success screen. Once the view exists, it asks SuccessViewModel to load, and
 * it turns the view model's events into a back navigation or the shared load-error handling.
 */
package games.my.cloud.feature_feedback.success

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import dagger.hilt.android.AndroidEntryPoint
import extensions.handleLoadError
import games.my.cloud.base.BaseVBFragment
import games.my.cloud.feature_feedback.databinding.FragmentFeedbackSuccessBinding

@AndroidEntryPoint
internal class FeedbackSuccessFragment :
    Hilt_FeedbackSuccessFragment<FragmentFeedbackSuccessBinding, SuccessEvent>() {

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentFeedbackSuccessBinding
        get() = FragmentFeedbackSuccessBinding::inflate

    /**
     * Obtained through viewModels(), so it is scoped to this fragment and kept across
     * configuration changes.
     */
    override val viewModel: SuccessViewModel by viewModels()

    // LIFECYCLE

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel.loadScreen()
    }

    // BASE

    override fun handleEvents(screenEvent: SuccessEvent) =
        when (screenEvent) {
            is SuccessEvent.Error -> handleLoadError(screenEvent.throwable, viewModel)
            // navigation may be null, in which case GoBack does nothing.
            SuccessEvent.GoBack -> navigation?.back()
        }
}
