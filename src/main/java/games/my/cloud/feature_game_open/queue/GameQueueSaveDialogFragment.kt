/*
 * Shows a small, non-fullscreen dialog about a game, using the game name, played minutes and
 * launcher id passed in the fragment arguments. SetComposition draws the dialog from those
 * arguments or closes the fragment. The two buttons forward the user's choice to
 * GameQueueSaveViewModel. The view model's events come back through handleEvents, which either
 * reports an error or closes the dialog. The confirm button stays disabled for three seconds after
 * the dialog first appears.
 */
package games.my.cloud.feature_game_open.queue

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.fragment.app.viewModels
import dagger.hilt.android.AndroidEntryPoint
import extensions.handleLoadError
import games.my.cloud.R
import games.my.cloud.base.ui.theme.CloudColors
import games.my.cloud.base.ui.theme.TextModalDialogTitle
import games.my.cloud.base.ui.theme.TextSimple
import games.my.cloud.base.ui.theme.primaryButton
import games.my.cloud.base.ui.theme.secondaryButton
import kotlinx.coroutines.delay

@AndroidEntryPoint
class GameQueueSaveDialogFragment : Hilt_GameQueueSaveDialogFragment<GameQueueSaveEvent>() {

    override val viewModel: GameQueueSaveViewModel by viewModels()
    /**
     * Bundle.getInt returns 0 for a missing key, so this is null only when the fragment has no
     * arguments at all; only then does onConfirm receive UNKNOWN_LAUNCHER_ID.
     */
    private val launcherId: Int? by lazy { arguments?.getInt(KEY_LAUNCHER_ID) }

    private val gameName by lazy { arguments?.getString(GAME_NAME) }
    /**
     * Converted to text once, because the dialog only formats the value into a string resource.
     */
    private val minutesPlayed by lazy { (arguments?.getInt(PLAYED_MINUTES)).toString() }

    /**
     * The content runs top to bottom: title, explanation, then the game name and length as
     * info-coloured lines, then the confirm and decline buttons in a centered column.
     */
    @Composable
    fun GameQueueSaveDialog(gameName: String, gameLengthInMinutes: String) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            TextModalDialogTitle(text = stringResource(R.string.game_queue_save_title))
            TextSimple(
                text = stringResource(R.string.game_queue_save_text),
                modifier = Modifier.padding(top = 12.dp),
                fontSize = 14.sp,
                lineHeight = 20.sp,
            )
            TextSimple(
                text = stringResource(R.string.game_queue_save_game_name, gameName),
                modifier = Modifier.padding(top = 8.dp),
                fontSize = 12.sp,
                lineHeight = 16.sp,
                color = CloudColors.Info
            )
            TextSimple(
                text = stringResource(R.string.game_queue_save_game_length, gameLengthInMinutes),
                fontSize = 12.sp,
                lineHeight = 16.sp,
                color = CloudColors.Info
            )
            Column(
                modifier = Modifier
                    .align(Alignment.CenterHorizontally)
                    .padding(top = 12.dp)
            ) {
                // remember keeps the flag across recompositions, so the delay does not restart; it
                // resets to false only if this column leaves composition and returns.
                var enabled by remember { mutableStateOf(false) }
                // The confirm button becomes available only after a short delay.
                LaunchedEffect(enabled) {
                    // The effect is keyed on enabled. The first run waits and sets the flag to
                    // true, which restarts the effect; the restarted run then does nothing. If the
                    // dialog leaves composition before 3000 ms, the wait is cancelled.
                    if (!enabled) {
                        delay(3000)
                        enabled = true
                    }
                }
                primaryButton(
                    stringResource(R.string.game_queue_save_confirm),
                    Modifier.fillMaxWidth(),
                    enabled = enabled
                ) {
                    // The result of confirming arrives later as a GameQueueSaveEvent in
                    // handleEvents; this click does not close the dialog itself.
                    viewModel.onConfirm(launcherId ?: UNKNOWN_LAUNCHER_ID)
                }

                secondaryButton(
                    stringResource(R.string.game_queue_save_decline),
                    Modifier
                        .padding(end = 8.dp)
                        .fillMaxWidth(),
                ) {
                    viewModel.onDecline()
                }
            }
        }

    }

    @Preview
    @Composable
    fun GameQueueSaveDialog_Preview() {
        GameQueueSaveDialog("Warface", "10")
    }

    @Composable
    override fun SetComposition() {
        // Without a game name the fragment closes itself instead of drawing the dialog.
        if (gameName != null && minutesPlayed != null) GameQueueSaveDialog(
            gameName = gameName!!,
            gameLengthInMinutes = minutesPlayed!!
        )
        else this.dismiss()
    }

    override val isFullscreen = false

    /**
     * Error goes to handleLoadError together with the view model. OnBack and OnProceed both just
     * close the dialog, so what confirm and decline actually do is left to the view model.
     */
    override fun handleEvents(screenEvent: GameQueueSaveEvent) {
        when (screenEvent) {
            is GameQueueSaveEvent.Error -> {
                handleLoadError(screenEvent.t, viewModel)
            }
            is GameQueueSaveEvent.OnBack,
            is GameQueueSaveEvent.OnProceed -> {
                dismiss()
            }
        }
    }

    companion object {
        /**
         * Argument keys read by the lazy properties above; a caller opening this dialog puts its
         * values under these keys.
         */
        const val KEY_LAUNCHER_ID = "LAUNCHER_ID"
        const val GAME_NAME = "GAME_NAME"
        const val PLAYED_MINUTES = "PLAYED_MINUTES"
        const val UNKNOWN_LAUNCHER_ID = -1
    }

}
