/*
 * Shows a centered, non-fullscreen dialog with a text field and a send button. A send click goes
 * to OtherViewModel, and its GoToMain event makes the fragment hide the keyboard, pass the typed
 * text back to the previous screen under KEY_TEXT, and navigate back. Error events go to
 * handleLoadError.
 */
package games.my.cloud.feature_feedback.other

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.viewModels
import dagger.hilt.android.AndroidEntryPoint
import extensions.handleLoadError
import games.my.cloud.base.BaseModalDialog
import games.my.cloud.feature_feedback.databinding.FragmentFeedbackOtherBinding

@AndroidEntryPoint
class FeedbackOtherFragment : Hilt_FeedbackOtherFragment<FragmentFeedbackOtherBinding, OtherEvent>() {

    override val viewModel: OtherViewModel by viewModels()

    override fun isFullscreen(): Boolean = false
    override fun getBindingInflater(): (LayoutInflater, ViewGroup, Boolean) -> FragmentFeedbackOtherBinding =
        FragmentFeedbackOtherBinding::inflate
    override fun getDialogType(): DialogType = DialogType.CENTER

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = super.onCreateView(inflater, container, savedInstanceState)
        // Set after super.onCreateView has run, so binding is read only once the base view exists.
        binding.actionSend.setOnClickListener { viewModel.onSendClicked() }
        return view
    }

    override fun handleEvents(screenEvent: OtherEvent) = when (screenEvent) {
        is OtherEvent.GoToMain -> {
            activity?.let {
                // The keyboard is hidden through the text field's window token. With no activity
                // this step is skipped, but the result is still set.
                val windowToken = binding.text.windowToken
                val inputMethodManager = it.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                inputMethodManager.hideSoftInputFromWindow(windowToken, 0)
            }
            // Set before back() so the previous fragment can read the text under KEY_TEXT.
            navigation?.setResultToPrevFragment(KEY_TEXT, binding.text.text.toString())
            navigation?.back()
        }
        is OtherEvent.Error -> {
            handleLoadError(screenEvent.throwable, viewModel)
        }
    }

    companion object {
        const val KEY_TEXT = "KEY_TEXT"
    }
}
