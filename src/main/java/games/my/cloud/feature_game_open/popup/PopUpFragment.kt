/*
 * Shows a centered, non-fullscreen modal dialog whose title and message come from the fragment
 * arguments, or from the session-expired strings when those are absent. Its positive button
 * navigates back, and error events from the view model go to the shared load-error handling.
 */
package games.my.cloud.feature_game_open.popup

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import extensions.handleLoadError
import dagger.hilt.android.AndroidEntryPoint
import games.my.cloud.base.BaseModalDialog
import games.my.cloud.feature_game_open.R
import games.my.cloud.feature_game_open.databinding.FragmentPopupBinding

@AndroidEntryPoint
class PopUpFragment : Hilt_PopUpFragment<FragmentPopupBinding, PopUpEvent>() {
    override val viewModel: PopUpViewModel by viewModels()
    override fun getBindingInflater(): (LayoutInflater, ViewGroup, Boolean) -> FragmentPopupBinding =
        FragmentPopupBinding::inflate
    override fun getDialogType() = DialogType.CENTER
    override fun isFullscreen() = false

    /**
     * Read once on first access; null when there are no arguments or the key is missing, which
     * selects the default text in onCreateView.
     */
    private val argTitle: String? by lazy {
        arguments?.getString(POPUP_KEY_TITLE)
    }
    private val argSubtitle: String? by lazy {
        arguments?.getString(POPUP_KEY_SUBTITLE)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The base dialog runs first; binding is read only after it returns.
        val view = super.onCreateView(inflater, container, savedInstanceState)

        // Default texts are used when no arguments were passed
        val title = argTitle ?: getString(R.string.session_expired_title)
        val subtitle = argSubtitle ?: getString(R.string.session_expired_subtitle)

        binding.title.text = title
        binding.message.text = subtitle
        binding.positiveButton.setOnClickListener {
            // When navigation is null the tap does nothing.
            navigation?.back()
        }
        return view
    }

    override fun handleEvents(screenEvent: PopUpEvent) {
        when (screenEvent) {
            is PopUpEvent.Error -> {
                // Passes the failure along with the view model to the shared load-error handler.
                handleLoadError(screenEvent.throwable, viewModel)
            }
        }
    }

    companion object {
        /**
         * Keys callers set in the arguments Bundle to override the default title and subtitle.
         */
        const val POPUP_KEY_TITLE = "POPUP_TITLE"
        const val POPUP_KEY_SUBTITLE = "POPUP_SUBTITLE"
    }
}
