/*
 * Draws a TV queue screen that switches between a waiting view, an idle or done view, a
 * cancel-confirmation overlay and a save-game overlay. The two overlay flags live in local state,
 * and every text, the icon and the button row are derived from those flags plus queueState, with
 * the cancel overlay taking precedence over the save overlay. Two focus requesters are shared by
 * the buttons and by a trailing effect that reports visibility through onHide or onShow and then
 * moves focus. Remote Back and left/right keys are handled on the buttons themselves, and four
 * previews show sample states.
 */
package games.my.cloud.feature_game_open.queue

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.onKeyEvent
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import games.my.cloud.base.ui.theme.CloudColors
import games.my.cloud.base.ui.theme.primaryButton
import games.my.cloud.base.ui.theme.secondaryButton
import games.my.cloud.base.ui.theme.TextSimple
import games.my.cloud.feature_game_open.R
import kotlinx.coroutines.delay
import timber.log.Timber

@Composable
fun GameQueueTVView(
    queueState: GameQueueState,
    shouldShowSave: Boolean,
    shouldShowOnBackPressed: Boolean,
    queuePlace: Int?,
    gameName: String = "",
    minutesPlayed: String = "",
    onForceKillSessions: () -> Unit,
    onRepeat: () -> Unit,
    onLeaveQueue: () -> Unit,
    onHide: () -> Unit,
    onShow: () -> Unit,
) {
    // The flags are remembered without keys, so they take the parameter values only on the first
    // composition; later changes to shouldShowOnBackPressed or shouldShowSave do not reset them.
    val shouldShowCancelView = remember { mutableStateOf(shouldShowOnBackPressed) }
    val shouldShowSaveView = remember { mutableStateOf(shouldShowSave) }
    // This is recomputed on each recomposition. It decides whether the second button exists and
    // which requester the first button uses.
    val shouldShowControlButtons = shouldShowSaveView.value || shouldShowCancelView.value
    val painterWaiting = painterResource(R.drawable.clock_cloud_notification)
    val painterNoWaiting = painterResource(R.drawable.ic_tv_cloud_done)

    // Because of the swap below, primaryFocusRequester always names the button that should get
    // initial focus: the first button when no overlay is shown, otherwise the second button.
    val primaryFocusRequester: FocusRequester = remember { FocusRequester() }
    val secondaryFocusRequester: FocusRequester = remember { FocusRequester() }

    // The precedence is cancel, then save, then queueState. For example, with both flags true (as
    // in the first preview) the cancel title wins, and Loading with no overlay gives an empty
    // title.
    val queueStateText = when {
        shouldShowCancelView.value -> stringResource(id = R.string.gfn_queue_cancel_title)
        shouldShowSaveView.value -> stringResource(id = R.string.gfn_queue_index)
        queueState == GameQueueState.Idle -> stringResource(id = R.string.gfn_queue_title)
        queueState == GameQueueState.Done -> stringResource(id = R.string.gfn_queue_done_title)
        else -> ""
    }

    // This logs on every recomposition, not only when a value changes.
    Timber.tag("Queue").d(
        "QueueState: ${queueStateText}, " +
                "cancel: ${shouldShowCancelView.value}, " +
                "save: ${shouldShowSaveView.value}, " +
                "queue: ${queueState}, place: ${queuePlace}"
    )

    // The body text is empty for the cancel overlay and for any state other than Idle without an
    // overlay, which hides the text element further down.
    val annotatedStringText = when {
        shouldShowCancelView.value -> buildAnnotatedString {
            append("")
        }

        shouldShowSaveView.value -> {
            // gameName and minutesPlayed are format arguments to the resource string. The result
            // is appended in the Info colour after the session prefix and a space.
            val gameText = stringResource(R.string.gfn_closing_game_title, gameName, minutesPlayed)
            buildAnnotatedString {
                append(stringResource(R.string.gfn_play_session))
                append(" ")

                withStyle(style = SpanStyle(color = CloudColors.Info)) {
                    append(gameText)
                }
            }
        }

        queueState == GameQueueState.Idle -> buildAnnotatedString {
            append(stringResource(R.string.gfn_desktop_first_text))
        }

        else -> buildAnnotatedString { append("") }
    }

    // Loading with no overlay yields an empty label, but the first button is still drawn.
    val firstButtonText = when {
        shouldShowCancelView.value -> stringResource(id = R.string.gfn_cancel_queue_button)
        shouldShowSaveView.value -> stringResource(id = R.string.gfn_save_game_button)
        queueState == GameQueueState.Done -> stringResource(id = R.string.gfn_play_button)
        queueState == GameQueueState.Idle -> stringResource(id = R.string.gfn_queue_repeat_button)
        else -> ""
    }

    // This text is only used while an overlay is shown, since the second button exists only then.
    val secondButtonText = when {
        shouldShowCancelView.value -> stringResource(id = R.string.gfn_cancel_cancel_button)
        shouldShowSaveView.value -> stringResource(id = R.string.gfn_close_game_button)
        else -> ""
    }

    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(color = CloudColors.DarkBackground, shape = RectangleShape)
            .padding(bottom = 55.dp),
        contentAlignment = Alignment.Center
    ) {
        Column(
            modifier = Modifier.fillMaxSize(),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The fractional spacers here and below the text push the title block up and the
            // buttons toward the bottom padding.
            Spacer(modifier = Modifier.fillMaxHeight(fraction = 0.23f))

            Box(contentAlignment = Alignment.Center) {
                // The clock icon with the place number appears for any state other than Idle when
                // no overlay is shown, so Done shows it too.
                if (queueState != GameQueueState.Idle &&
                    !shouldShowCancelView.value &&
                    !shouldShowSaveView.value
                ) {
                    Box(
                        modifier = Modifier
                            .size(size = 140.dp),
                        contentAlignment = Alignment.Center
                    ) {
                        Image(
                            painter = painterWaiting,
                            modifier = Modifier.size(size = 75.dp),
                            contentDescription = null
                        )

                        // A null place leaves the number area empty instead of showing "null".
                        val text = queuePlace?.toString() ?: ""

                        TextSimple(
                            text = text,
                            fontSize = 29.sp,
                            fontWeight = FontWeight.Medium
                        )
                    }
                } else {
                    Image(
                        painter = painterNoWaiting,
                        modifier = Modifier.size(size = 140.dp),
                        contentDescription = null
                    )
                }
            }

            TextSimple(
                text = queueStateText,
                fontSize = 29.sp,
                fontWeight = FontWeight.Medium
            )

            if (annotatedStringText.text != "") {
                TextSimple(
                    modifier = Modifier
                        .padding(top = 12.dp)
                        .padding(horizontal = 122.dp),
                    annotatedString = annotatedStringText,
                    fontSize = 17.sp,
                    fontWeight = FontWeight.Medium,
                    textAlign = TextAlign.Center,
                    color = CloudColors.PewterDark,
                )
            }

            Spacer(modifier = Modifier.fillMaxHeight(fraction = 0.7f))

            Row(
                modifier = Modifier.heightIn(max = 60.dp)
            ) {

                primaryButton(
                    modifier = Modifier
                        .sizeIn(minWidth = 282.dp)
                        // While the control buttons are shown, the requesters are swapped so that
                        // the second button receives the initial focus.
                        .focusRequester(
                            focusRequester = if (shouldShowControlButtons) {
                                secondaryFocusRequester
                            } else {
                                primaryFocusRequester
                            }
                        )
                        .onKeyEvent { keyEvent ->
                            val currentKeyEvent = keyEvent.nativeKeyEvent
                            // The native Android key code is wrapped in a Compose Key. Returning
                            // true consumes the event so it does not reach the system Back
                            // handler.
                            val currentKey = Key(currentKeyEvent.keyCode)
                            when (currentKey) {
                                Key.Back -> {
                                    shouldShowCancelView.value = true
                                    onShow()
                                    true
                                }

                                // While the overlays are hidden, primaryFocusRequester is attached
                                // to this same button, so the Right key keeps focus where it is.
                                Key.DirectionRight -> {
                                    primaryFocusRequester.requestFocus()
                                    true
                                }

                                else -> false
                            }
                        },
                    text = firstButtonText,
                    onClick = {
                        when {
                            // The branch order matches the label precedence, so the action matches
                            // the label. Leaving the queue does not close the cancel overlay here,
                            // and Loading with no overlay does nothing on click.
                            shouldShowCancelView.value -> {
                                onLeaveQueue()
                            }

                            shouldShowSaveView.value -> {
                                shouldShowSaveView.value = false
                            }

                            queueState == GameQueueState.Done -> {
                                shouldShowCancelView.value = true
                            }

                            queueState == GameQueueState.Idle -> {
                                onRepeat()
                            }
                        }
                    }
                )

                if (shouldShowControlButtons) {
                    // Because this state is remembered inside the conditional, it is recreated
                    // each time the control buttons reappear. It starts disabled when the save
                    // overlay is showing and enabled for the cancel overlay alone.
                    val isSaveButtonEnabled = remember { mutableStateOf(!shouldShowSaveView.value) }

                    if (shouldShowSaveView.value) {
                        // After 3000 ms the button becomes enabled. The key then changes to true,
                        // which relaunches the effect, but the second run only sets the same value
                        // again.
                        LaunchedEffect(key1 = isSaveButtonEnabled.value) {
                            delay(timeMillis = 3000)
                            isSaveButtonEnabled.value = true
                        }
                    }

                    Spacer(modifier = Modifier.width(19.dp))

                    // This button always holds primaryFocusRequester, so the trailing effect
                    // focuses it whenever an overlay is shown.
                    secondaryButton(
                        modifier = Modifier
                            .sizeIn(minWidth = 282.dp)
                            .focusRequester(
                                focusRequester = primaryFocusRequester
                            )
                            .onKeyEvent { keyEvent ->
                                val currentKeyEvent = keyEvent.nativeKeyEvent
                                val currentKey = Key(currentKeyEvent.keyCode)

                                when (currentKey) {
                                    Key.Back -> {
                                        shouldShowCancelView.value = true
                                        onShow()
                                        true
                                    }

                                    // secondaryFocusRequester is attached to the first button
                                    // whenever this button exists, so Left always reaches it.
                                    Key.DirectionLeft -> {
                                        secondaryFocusRequester.requestFocus()
                                        true
                                    }

                                    else -> false
                                }
                            },
                        text = secondButtonText,
                        onClick = {
                            if (shouldShowCancelView.value) {
                                // Closing the cancel overlay while the save flag is still true
                                // brings the save overlay back, because the texts fall through to
                                // the save branch.
                                shouldShowCancelView.value = false
                            } else {
                                if (shouldShowSaveView.value) {
                                    // The sessions are force-killed before the save overlay
                                    // closes. Both happen only when the save flag is set.
                                    onForceKillSessions()
                                    shouldShowSaveView.value = false
                                }
                            }
                        },
                        enabled = isSaveButtonEnabled.value,
                    )
                }
            }
        }
    }

    // Keyed on shouldShowControlButtons and on whether queueState is Loading: it runs again when an
    // overlay opens or closes or Loading starts or ends, not when queuePlace changes.
    LaunchedEffect(key1 = shouldShowControlButtons, key2 = queueState == GameQueueState.Loading) {
        // onHide is called only while Loading with no overlay. In every other combination onShow
        // runs. If one overlay closes while the other stays open, the first key does not change,
        // so this block does not run again.
        if (queueState == GameQueueState.Loading && !shouldShowCancelView.value && !shouldShowSaveView.value) {
            onHide()
        } else {
            onShow()
        }

        // The focus target may not be attached yet; retry once after a short delay.
        try {
            // requestFocus throws when its requester is not yet attached to a node. The retry
            // after 150 ms is not wrapped, so a second failure is not caught here.
            primaryFocusRequester.requestFocus()
        } catch (exception: Exception) {
            delay(timeMillis = 150)
            primaryFocusRequester.requestFocus()
        }
    }
}

@Preview
@Composable
private fun GameQueueTVViewCancel_Preview() {
    // Both flags are true, so this preview shows the cancel overlay on top of a pending save
    // overlay.
    GameQueueTVView(
        queueState = GameQueueState.Idle,
        shouldShowSave = true,
        shouldShowOnBackPressed = true,
        queuePlace = 103,
        gameName = "",
        minutesPlayed = "10",
        onForceKillSessions = { },
        onRepeat = { },
        onLeaveQueue = { },
        onHide = { },
        onShow = { },
    )
}

@Preview
@Composable
private fun GameQueueTVViewCanceled_Preview() {
    // With Idle and no overlays, this preview shows the done icon, the idle title, the first-run
    // text and the repeat button.
    GameQueueTVView(
        queueState = GameQueueState.Idle,
        shouldShowSave = false,
        shouldShowOnBackPressed = false,
        queuePlace = 102,
        gameName = "",
        minutesPlayed = "10",
        onForceKillSessions = { },
        onRepeat = { },
        onLeaveQueue = { },
        onHide = { },
        onShow = { },
    )
}

@Preview
@Composable
private fun GameQueueTVViewSave_Preview() {
    // Only the save overlay is shown, with a game name and minutes filled in. The close button
    // stays disabled for its first three seconds.
    GameQueueTVView(
        queueState = GameQueueState.Idle,
        shouldShowSave = true,
        shouldShowOnBackPressed = false,
        queuePlace = 101,
        gameName = "Warface",
        minutesPlayed = "10",
        onForceKillSessions = { },
        onRepeat = { },
        onLeaveQueue = { },
        onHide = { },
        onShow = { },
    )
}

@Preview
@Composable
private fun GameQueueTVView_Preview() {
    // Done with no overlays shows the clock icon with place 99, the done title and the play
    // button.
    GameQueueTVView(
        queueState = GameQueueState.Done,
        shouldShowSave = false,
        shouldShowOnBackPressed = false,
        queuePlace = 99,
        gameName = "",
        minutesPlayed = "10",
        onForceKillSessions = { },
        onRepeat = { },
        onLeaveQueue = { },
        onHide = { },
        onShow = { },
    )
}
