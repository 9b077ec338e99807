/*
 * Shows a full-screen logout confirmation with a logo, a message and two buttons, "not now" and
 * "log out", arranged for remote or D-pad navigation. Each button reports its choice through its
 * own callback, both when clicked and when the center D-pad key goes down. Two remembered focus
 * requesters tie the buttons together: every arrow direction from one button moves focus to the
 * other. Focus starts on the cancel button once the screen is first composed.
 */
package games.my.cloud.feature_settings.quit.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusProperties
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEvent
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.onKeyEvent
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.type
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import games.my.cloud.base.ui.theme.CloudColors
import games.my.cloud.base.ui.theme.TextSimple
import games.my.cloud.base.ui.theme.primaryButton

@OptIn(ExperimentalComposeUiApi::class)
@Composable
internal fun QuitView(
    onCancelClick: () -> Unit,
    onConfirmClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    Box(
        modifier = modifier
            .fillMaxSize()
            .background(CloudColors.DarkBackground),
        contentAlignment = Alignment.Center
    ) {
        // Remembering the pair keeps the same requester objects across recompositions, so the
        // focus links and the initial focus request always point at the buttons now on screen.
        val (cancelFocus, confirmFocus) = remember { FocusRequester.createRefs() }

        Column(
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Leaves empty space equal to a fifth of the column's available height above the logo.
            Spacer(
                modifier = Modifier.fillMaxHeight(0.2F)
            )

            Image(
                painterResource(R.drawable.cloud_games),
                contentDescription = "Logout Confirmation",
                modifier = Modifier.size(120.dp)
            )

            Spacer(
                modifier = Modifier.height(24.dp)
            )

            TextSimple(
                text = stringResource(R.string.logout_confirmation),
                color = CloudColors.White,
                fontSize = 29.sp,
                fontWeight = FontWeight.Bold
            )

            // This larger spacer pushes the button row well below the message.
            Spacer(
                modifier = Modifier.fillMaxHeight(0.6F)
            )

            // The cancel button comes first, so it sits on the left and is the one that gets
            // initial focus.
            Row {
                // Cancel: Not now
                primaryButton(
                    stringResource(R.string.not_now),
                    Modifier
                        .width(272.dp)
                        .height(40.dp)
                        .focusRequester(cancelFocus)
                        .onKeyEvent(remember(onCancelClick) {
                            { event: KeyEvent ->
                                if (event.type == KeyEventType.KeyDown && event.key == Key.DirectionCenter) {
                                    // Only the key-down of the center key fires the action, so a
                                    // single press calls the callback once rather than again on
                                    // key-up.
                                    onCancelClick.invoke()
                                    // Returning true consumes the event, so nothing else handles
                                    // the same press.
                                    true
                                } else {
                                    // Other keys, such as the arrows, fall through to the focus
                                    // system, which the focusProperties links then redirect.
                                    false
                                }
                            }
                        })
                        // Every focus move out of this button leads to the other one
                        .focusProperties { left = confirmFocus; right = confirmFocus; up = confirmFocus; down = confirmFocus },
                    onClick = onCancelClick
                )

                // Horizontal gap between the two equally sized buttons.
                Spacer(
                    modifier = Modifier.width(20.dp)
                )

                // Confirm: Log out
                primaryButton(
                    stringResource(R.string.logout),
                    Modifier
                        .width(272.dp)
                        .height(40.dp)
                        .focusRequester(confirmFocus)
                        .onKeyEvent(remember(onConfirmClick) {
                            { event: KeyEvent ->
                                if (event.type == KeyEventType.KeyDown && event.key == Key.DirectionCenter) {
                                    // Same center-key handling as the cancel button, here
                                    // confirming the logout.
                                    onConfirmClick.invoke()
                                    true
                                } else {
                                    // Unhandled keys pass on so arrow presses can move focus back
                                    // to the cancel button.
                                    false
                                }
                            }
                        })
                        .focusProperties { left = cancelFocus; right = cancelFocus; up = cancelFocus; down = cancelFocus },
                    onClick = onConfirmClick
                )
            }
        }

        // The Unit key makes this run once, after the first composition, when both requesters are
        // already attached. Focus therefore starts on cancel, and an immediate center press means
        // "not now".
        LaunchedEffect(Unit) { cancelFocus.requestFocus() }
    }
}

@androidx.compose.ui.tooling.preview.Preview
@Composable
private fun QuitView_Preview() {
    // Preview with empty callbacks, so the buttons do nothing here.
    QuitView({}, {})
}
