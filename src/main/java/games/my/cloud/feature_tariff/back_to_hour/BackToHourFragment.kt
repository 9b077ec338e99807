/*
 * Shows a non-fullscreen screen with cancel and confirm actions whose click listeners are attached
 * after the superclass builds the view. Cancel only navigates back, while confirm stores true
 * under KEY_CONFIRM for the previous fragment and then navigates back. Errors from BackViewModel
 * arrive as BackEvent.Error and are just logged.
 */
package games.my.cloud.feature_tariff.back_to_hour

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.viewModels

import dagger.hilt.android.AndroidEntryPoint

import games.my.cloud.feature_tariff.databinding.FragmentBackToHourBinding

import timber.log.Timber

@AndroidEntryPoint
class BackToHourFragment : Hilt_BackToHourFragment() {

    override fun getBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> FragmentBackToHourBinding {
        return FragmentBackToHourBinding::inflate
    }

    override val viewModel: BackViewModel by viewModels()

    override val isFullscreen: Boolean = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = super.onCreateView(inflater, container, savedInstanceState)

        // Cancelling sets no result, so the previous screen receives no KEY_CONFIRM value; if
        // navigation is null the click does nothing.
        binding.actionCancel.setOnClickListener {
            navigation?.back()
        }
        binding.actionConfirm.setOnClickListener {
            // Returns the confirmation to the previous screen before closing
            navigation?.setResultToPrevFragment(KEY_CONFIRM, true)
            navigation?.back()
        }

        return view
    }

    override fun handleEvents(screenEvent: BackEvent) {
        // Errors are only logged here; nothing is shown to the user.
        when (screenEvent) {
            is BackEvent.Error -> Timber.e(screenEvent.throwable)
        }
    }

    companion object {

        /**
         * Result key that only the confirm action sets, always with the value true.
         */
        const val KEY_CONFIRM = "KEY_CONFIRM"
    }
}
