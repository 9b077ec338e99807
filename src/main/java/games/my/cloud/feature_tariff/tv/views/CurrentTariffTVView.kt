/*
 * Shows a TV screen for the current tariff, with an icon, a title, an optional description and one
 * or two buttons driven entirely by D-pad keys. Two remembered FocusRequesters link the buttons to
 * a key handler on the Surface. The main button takes focus once layout places the Surface, and
 * Left/Right keys that the buttons do not consume bubble up to move focus between them.
 * isAbleToBuyOvertime decides whether the secondary change-tariff button exists, and also whether
 * the main button buys time or changes the tariff. Back, Enter and clicks are all passed to the
 * caller's callbacks.
 */
package games.my.cloud.feature_tariff.tv.views

import androidx.compose.foundation.Image
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.onKeyEvent
import androidx.compose.ui.input.key.type
import androidx.compose.ui.layout.onPlaced
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.dp

import games.my.cloud.base.ui.theme.CloudColors
import games.my.cloud.base.ui.theme.TextFragmentTVTitle
import games.my.cloud.base.ui.theme.TextTVDescription
import games.my.cloud.base.ui.theme.primaryButton
import games.my.cloud.base.ui.theme.secondaryButton

@Composable
fun CurrentTariffTV(
    isAbleToBuyOvertime: Boolean,
    tariffName: String,
    tariffTitleString: String,
    onBackPressed: () -> Unit,
    onChangeTariffPressed: () -> Unit,
    onBuyTimePressed: () -> Unit
) {

    // remember keeps the same requester across recompositions. It is attached to the primary
    // button, which is always composed, so it is always safe to target.
    val mainButtonFocusRequester = remember {
        FocusRequester()
    }

    // This requester is attached only when isAbleToBuyOvertime is true, because only then is the
    // secondary button composed.
    val secondaryButtonFocusRequester = remember {
        FocusRequester()
    }

    Surface(
        modifier = Modifier
            .onPlaced {
                // Focus is requested here rather than during composition because a FocusRequester
                // must already be attached to a focusable node; calling requestFocus before that
                // throws.
                mainButtonFocusRequester.requestFocus()
            }
            // Left/right moves focus between the two buttons
            .onKeyEvent {
                // Key events reach this handler only after the focused button's own handler
                // returns false, which it does for the arrow keys. The event type is not checked,
                // so each arrow press acts on both KeyDown and KeyUp.
                when {
                    // The flag guard keeps focus off the detached secondary requester. When the
                    // flag is false, Left falls through to else and is left unconsumed.
                    Key(it.nativeKeyEvent.keyCode) == Key.DirectionLeft
                        && isAbleToBuyOvertime -> {
                        secondaryButtonFocusRequester.requestFocus()
                        true
                    }
                    Key(it.nativeKeyEvent.keyCode) == Key.DirectionRight -> {
                        mainButtonFocusRequester.requestFocus()
                        true
                    }
                    else -> {
                        false
                    }
                }
            },
        color = CloudColors.DarkBackground,
    ) {

        // This row holds the icon, the formatted title and the optional description, stacked in a
        // column.
        Row(
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {

            Column(
                modifier = Modifier.padding(bottom = 110.dp),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.Start
            ) {
                Image(
                    painter = painterResource(id = R.drawable.ic_cloud_on),
                    modifier = Modifier
                        .align(Alignment.CenterHorizontally)
                        .size(160.dp)
                        .padding(bottom = 24.dp),
                    contentDescription = null,
                )

                // The title comes from the current_tariff_title string resource with tariffName as
                // its format argument.
                TextFragmentTVTitle(
                    text = stringResource(
                        id = R.string.current_tariff_title,
                        tariffName
                    ),
                    modifier = Modifier.align(Alignment.CenterHorizontally)
                )

                // An empty tariffTitleString drops the description entirely, including its 12dp
                // top gap.
                if (tariffTitleString.isNotEmpty()) {
                    TextTVDescription(
                        AnnotatedString.Builder().apply {
                            append(tariffTitleString)
                        }.toAnnotatedString(),
                        modifier = Modifier
                            .align(Alignment.CenterHorizontally)
                            .padding(top = 12.dp)
                    )
                }
            }
        }

        Row(
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.Bottom
        ) {

            if (isAbleToBuyOvertime) {
                // When shown, this change-tariff button sits to the left of the main button, which
                // matches the Left-key handling on the Surface.
                secondaryButton(
                    text = stringResource(id = R.string.change_tariff),
                    modifier = Modifier
                        .width(282.dp)
                        .focusable()
                        .focusRequester(secondaryButtonFocusRequester)
                        .padding(bottom = 45.dp)
                        .onKeyEvent {
                            when {
                                // Back runs onBackPressed on KeyDown only, and both KeyDown and
                                // KeyUp of Back are consumed here.
                                Key(it.nativeKeyEvent.keyCode) == Key.Back -> {
                                    if (it.type == KeyEventType.KeyDown) onBackPressed()
                                    return@onKeyEvent true
                                }
                            }

                            // Enter acts only on KeyDown. Its KeyUp and every other key except
                            // Back return false, so arrows still bubble up to the Surface handler.
                            if (it.type == KeyEventType.KeyDown
                                && Key(it.nativeKeyEvent.keyCode) == Key.Enter
                            ) {
                                onChangeTariffPressed()
                                true
                            } else {
                                false
                            }
                        }) {
                    // A click runs the same callback as Enter.
                    onChangeTariffPressed()
                }
            }

            // The label and the action switch together. With overtime available the button reads
            // add time and calls onBuyTimePressed. Otherwise it reads change tariff, and it is
            // then the only route to onChangeTariffPressed.
            primaryButton(
                text = stringResource(
                    id = if (isAbleToBuyOvertime) {
                        R.string.add_time_button
                    } else {
                        R.string.change_tariff
                    }
                ),
                modifier = Modifier
                    .padding(bottom = 45.dp)
                    .padding(start = 19.dp)
                    .width(282.dp)
                    .focusable()
                    .focusRequester(mainButtonFocusRequester)
                    .onKeyEvent {
                        when {
                            // Back is handled the same way as on the secondary button, so it works
                            // whichever button holds focus.
                            Key(it.nativeKeyEvent.keyCode) == Key.Back -> {
                                if (it.type == KeyEventType.KeyDown) onBackPressed()
                                return@onKeyEvent true
                            }
                        }

                        if (it.type == KeyEventType.KeyDown
                            && Key(it.nativeKeyEvent.keyCode) == Key.Enter
                        ) {
                            // For example, with isAbleToBuyOvertime = false, an Enter KeyDown
                            // calls onChangeTariffPressed and is consumed, while the Enter KeyUp
                            // returns false.
                            when {
                                isAbleToBuyOvertime -> {
                                    onBuyTimePressed()
                                }
                                else -> {
                                    onChangeTariffPressed()
                                }
                            }
                            true
                        } else {
                            false
                        }
                    }) {
                // A click uses the same flag-based choice as the Enter branch above.
                when {
                     isAbleToBuyOvertime -> {
                         onBuyTimePressed()
                     }
                   else -> {
                       onChangeTariffPressed()
                   }
               }
            }
        }
    }
}
