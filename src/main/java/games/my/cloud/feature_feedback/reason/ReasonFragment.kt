/*
 * Shows feedback reason tags in a centered, wrapping flexbox row, lets the user toggle them, and
 * sends the feedback with the session id and rating taken from the fragment arguments. The view
 * model's live data drives the tag list, the send button's enabled state and the loader overlay.
 * Events from the view model arrive in handleEvents and trigger navigation, reloads or sending.
 * Free text typed on the input screen comes back through the saved state handle of this screen's
 * back stack entry and is passed to the view model on resume.
 */
package games.my.cloud.feature_feedback.reason

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.navigation.fragment.findNavController

import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent

import dagger.hilt.android.AndroidEntryPoint

import extensions.handleLoadError

import games.my.cloud.base.BaseNavigationFragment
import games.my.cloud.feature_feedback.R
import games.my.cloud.feature_feedback.adapters.FeedbackTagAdapter
import games.my.cloud.feature_feedback.databinding.FragmentFeedbackReasonBinding
import games.my.cloud.repositories.feedback.RepoGameStopInfo

@AndroidEntryPoint
internal class ReasonFragment : 
        Hilt_ReasonFragment<FragmentFeedbackReasonBinding, ReasonEvent>() {

    override val viewModel: ReasonViewModel by viewModels()

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentFeedbackReasonBinding
        get() = FragmentFeedbackReasonBinding::inflate

    /**
     * The arguments must hold a parcelable under "stopInfo"; otherwise the not-null assertion
     * throws on first access, which happens when sending.
     */
    private val stopInfo: RepoGameStopInfo by lazy {
        requireArguments().getParcelable<RepoGameStopInfo>("stopInfo")!!
    }

    private val adapter: FeedbackTagAdapter by lazy {
        // Each tag click passes the tag id and its new selection flag to the view model.
        FeedbackTagAdapter { itemId, isSelected ->
            viewModel.onFeedbackTagClicked(itemId, isSelected)
        }
    }

    private fun observeData() {
        viewModel.tagsLD.observe(viewLifecycleOwner) { tags ->
            adapter.replaceHard(tags)
        }

        viewModel.sendEnabledLD.observe(viewLifecycleOwner) { isEnabled ->
            binding.actionSend.isEnabled = isEnabled
        }

        viewModel.showLoader.observe(viewLifecycleOwner) { isShow ->
            binding.loadingBg.isVisible = isShow
            binding.loading.isVisible = isShow
        }

        val navController = findNavController()
        // getBackStackEntry throws if reasonFragment is not on the back stack, so this screen must
        // be reached through the navigation graph.
        val navBackStackEntry = navController.getBackStackEntry(R.id.reasonFragment)

        // Applies text handed back through the saved state handle when the screen resumes.
        val lifecycleEventObserver = LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_RESUME) {
                // The key is removed after being applied, so later resumes do not re-apply the
                // same text.
                if (navBackStackEntry.savedStateHandle.contains("KEY_TEXT")) {
                    val value = navBackStackEntry.savedStateHandle.get<String>("KEY_TEXT")
                    if (value != null) {
                        viewModel.onOtherTextChanged(value)
                        navBackStackEntry.savedStateHandle.remove<String>("KEY_TEXT")
                    }
                }
            }

        }

        // The observer is attached to the back stack entry rather than the view, because the entry
        // resumes again when the user returns from the input screen.
        navBackStackEntry.lifecycle.addObserver(lifecycleEventObserver)

        viewLifecycleOwner.lifecycle.addObserver(
            LifecycleEventObserver { _, event ->
                if (event == Lifecycle.Event.ON_DESTROY) {
                    // The back stack entry outlives the view, so without this removal each
                    // recreated view would leave another observer on it.
                    navBackStackEntry.lifecycle.removeObserver(lifecycleEventObserver)
                }
            }
        )
    }

    private fun onMissClick(view: View) {
        viewModel.onMissClicked()
    }

    private fun onSendClick(view: View) {
        // getInt yields 0 when no "rating" argument was passed.
        viewModel.onSendClicked(stopInfo.sessionId, requireArguments().getInt("rating"))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.tagList.adapter = adapter
        val flexboxLayoutManager = FlexboxLayoutManager(requireContext()).apply {
            flexDirection = FlexDirection.ROW
            justifyContent = JustifyContent.CENTER
        }
        binding.tagList.layoutManager = flexboxLayoutManager

        binding.actionMiss.setOnClickListener(::onMissClick)
        binding.actionSend.setOnClickListener(::onSendClick)
        binding.loadingBg.setOnClickListener(ReasonFragmentClickListener())

        observeData()

        // Tags are loaded only when none are held yet, so a view recreated with the same view
        // model reuses its loaded tags.
        if (viewModel.tagsLD.value == null) {
            viewModel.loadScreenData()
        }
    }

    /**
     * The result is nullable because navigation may be null, in which case the navigation branches
     * do nothing.
     */
    override fun handleEvents(screenEvent: ReasonEvent): Unit? =
        when (screenEvent) {
            is ReasonEvent.GoToMain -> {
                navigation?.navigateTo(R.id.mainFragment)
            }
            is ReasonEvent.LoadScreen -> {
                viewModel.loadScreenData()
            }
            is ReasonEvent.Error -> {
                handleLoadError(screenEvent.throwable, viewModel)
            }
            is ReasonEvent.ShowOtherTextDialog -> {
                // The stored text is cleared before opening the input screen, so that screen
                // starts from an empty value.
                viewModel.onOtherTextChanged("")
                navigation?.navigateTo(R.id.inputDeviceNameFragment)
            }
            is ReasonEvent.SendFeedback -> {
                // Goes through the same send path as the send button, with the same session id and
                // rating.
                viewModel.onSendClicked(stopInfo.sessionId, requireArguments().getInt("rating"))
            }
            is ReasonEvent.GoToSuccess -> {
                navigation?.navigateTo(R.id.successFragment)
            }
        }

    companion object {
        // Consumes clicks on the loader overlay.
        @JvmStatic
        fun onLoadingBgClick(view: View) {
            return
        }
    }
}
