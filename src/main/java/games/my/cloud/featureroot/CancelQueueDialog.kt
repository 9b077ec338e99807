/*
 * Shows a small, non-fullscreen Compose dialog with a title and two buttons that pass their clicks
 * to CancelQueueDialogViewModel. The view model answers with CancelQueueDialogEvent values, which
 * handleEvents handles. A confirmed cancel hands true back to the previous fragment under
 * KEY_CANCEL_QUEUE_RESULT and closes the dialog. GoBack only closes it, and Error goes to
 * handleLoadError.
 */
package games.my.cloud.featureroot

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.fragment.app.viewModels
import dagger.hilt.android.AndroidEntryPoint
import extensions.handleLoadError
import games.my.cloud.base.ui.theme.TextModalDialogTitle
import games.my.cloud.base.ui.theme.transparentButton

@AndroidEntryPoint
class CancelQueueDialog : Hilt_CancelQueueDialog() {
    companion object {
        /**
         * Only true is ever set under this key, so the previous fragment gets the key only when
         * the cancel is confirmed.
         */
        const val KEY_CANCEL_QUEUE_RESULT = "CANCEL_QUEUE_RESULT"
    }

    override val viewModel: CancelQueueDialogViewModel by viewModels()
    override val isFullscreen: Boolean
        get() = false

    @Composable
    override fun SetComposition() {
        Column {
            TextModalDialogTitle(stringResource(R.string.LegacyClusterGetInfo))
            // Alignment.End follows layout direction, so the buttons sit right in left-to-right
            // locales and left in right-to-left ones.
            Row(
                modifier = Modifier
                    .align(Alignment.End)
                    .padding(top = 24.dp),
            ) {
                // The buttons do not close the dialog themselves; the view model's reply arrives
                // later through handleEvents.
                transparentButton(
                    text = stringResource(R.string.Cancel),
                    modifier = Modifier
                        .padding(end = 8.dp),
                    onClick = { viewModel.onDecline() },
                )
                transparentButton(
                    text = stringResource(R.string.ConfirmGB),
                    onClick = { viewModel.onConfirm() }
                )
            }
        }
    }

    /**
     * Renders the same layout as the dialog for the IDE preview.
     */
    @Preview
    @Composable
    fun CancelQueueDialog_Preview() {
        SetComposition()
    }

    override fun handleEvents(screenEvent: CancelQueueDialogEvent) {
        when (screenEvent) {

            is CancelQueueDialogEvent.Error -> handleLoadError(screenEvent.t, viewModel)
            is CancelQueueDialogEvent.CancelQueue -> {
                // navigation is nullable; when it is null no result is sent, yet dismiss still
                // runs.
                navigation?.setResultToPrevFragment(KEY_CANCEL_QUEUE_RESULT, true)
                dismiss()
            }

            is CancelQueueDialogEvent.GoBack -> dismiss()
        }
    }
}
