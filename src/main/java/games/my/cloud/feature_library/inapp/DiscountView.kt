/*
 * Three composables render the same discount offer (image, bold header, lighter subheader and a
 * gradient action button) on a dark full-screen background, each laid out for a different kind of
 * device. DiscountView picks between a phone and a wider layout from the width BoxWithConstraints
 * measures. DiscountViewTV adds a second button and moves focus to the action button once its
 * first composition is applied. DiscountViewTVCompact puts the text and button beside the image
 * and routes remote keys through a FocusRequester supplied by the caller and an optional
 * TabLayout. All three pass the nullable image link to Coil's AsyncImage and report clicks only
 * through their callbacks; preview functions at the end render each one with fixed values.
 */
package games.my.cloud.feature_library.inapp

import androidx.compose.foundation.background
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.onKeyEvent
import androidx.compose.ui.input.key.type
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.google.android.material.tabs.TabLayout
import games.my.cloud.R
import games.my.cloud.base.ui.theme.CloudColors
import games.my.cloud.base.ui.theme.colorfulButton
import games.my.cloud.base.ui.theme.primaryButton

/**
 * Touch layout: a single centered column whose height is split among weighted spacers. Only the
 * image size and the button width change between phone and wider screens.
 */
@Composable
fun DiscountView(
    onActionClick: () -> Unit,
    imageLink: String?,
    header: String,
    subheader: String,
    actionText: String,
    gradientColors: Pair<String, String>?
) {

    // BoxWithConstraints makes maxWidth and maxHeight of the space given to this view readable
    // during composition; they decide isPhone and the image height below.
    BoxWithConstraints(
        modifier = Modifier
            .fillMaxSize()
            .background(CloudColors.DarkBackground),
        contentAlignment = Alignment.Center
    ) {

        // Narrow screens stretch the image and the button to the full width
        val isPhone = maxWidth < 600.dp

        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {

            Column(
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {

                // This spacer and the two weighted ones further down share the height left after
                // the fixed content in a 1 : 1 : 0.1 ratio. With 210dp free, that is 100dp above
                // the image, 100dp above the button and 10dp below it. Because there are weights
                // and the height is bounded, the column takes all the height it is allowed.
                Spacer(
                    modifier = Modifier
                        .weight(1f)
                )

                Box(
                    contentAlignment = Alignment.Center
                ) {
                    AsyncImage(
                        model = ImageRequest
                            .Builder(LocalContext.current)
                            .data(
                                imageLink
                            )
                            .build(),
                        contentDescription = "",
                        modifier = if (isPhone) {
                            // On phones the image spans the column width, and AsyncImage decides
                            // its height from the picture.
                            Modifier.fillMaxWidth()
                        } else {
                            // On wider screens the image is half the box height, e.g. 400dp in an
                            // 800dp tall window. The label is needed because maxHeight belongs to
                            // the BoxWithConstraints scope, not to the Column or Box around this
                            // call.
                            Modifier.height(
                                this@BoxWithConstraints.maxHeight / 2
                            )
                        }
                    )
                }

                Spacer(modifier = Modifier.height(16.dp))

                Text(
                    text = header,
                    color = CloudColors.White,
                    fontSize = 24.sp,
                    fontWeight = FontWeight.Bold,
                    textAlign = TextAlign.Center
                )

                Spacer(modifier = Modifier.height(16.dp))

                // The 530dp cap makes a long subheader wrap into several centered lines instead of
                // stretching across a wide screen; narrower text is unaffected.
                Text(
                    text = subheader,
                    color = CloudColors.Mist,
                    fontSize = 16.sp,
                    textAlign = TextAlign.Center,
                    modifier = Modifier
                        .widthIn(max = 530.dp)
                )

                Spacer(modifier = Modifier.weight(1f))

                Row(
                    modifier = Modifier
                        .fillMaxWidth(),
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.Bottom
                ) {

                    // Phones get a button as wide as the column. Wider screens get a fixed 320dp
                    // button, so the button does not grow with the window.
                    val buttonModifier = if(isPhone) Modifier.fillMaxWidth() else Modifier.width(320.dp)

                    colorfulButton(
                        text = actionText,
                        gradientColors = gradientColors,
                        modifier = buttonModifier,
                        onClick = {
                            onActionClick()
                        }
                    )

                }

                Spacer(
                    modifier = Modifier.weight(0.1f)
                )

            }

        }

    }

}

/**
 * Remote-control variant with a fixed-size image and a second button that calls onNextClick. Both
 * buttons react to onClick and to the D-pad center key, and focus is moved to the action button on
 * its own.
 */
@Composable
fun DiscountViewTV(
    onActionClick: () -> Unit,
    onNextClick: () -> Unit,
    imageLink: String?,
    header: String,
    subheader: String,
    actionText: String,
    gradientColors: Pair<String, String>?
) {

    // Remembered so that the same requester is attached to the action button and used by the
    // effect across recompositions. A new requester on each recomposition would not be the one
    // attached to the button.
    val mainFocusRequester = remember { FocusRequester() }

    var isInitialized by remember { mutableStateOf(false) }

    // Focus goes to the action button once the first composition has been applied
    if(isInitialized) {
        // Entered only on the second composition. By then the button's focusRequester modifier is
        // in place, so requestFocus has a target. Keyed on Unit and with the flag never reset, the
        // request runs once for as long as this effect stays in composition.
        LaunchedEffect(Unit) {
            mainFocusRequester.requestFocus()
        }
    } else {
        // On the first composition only this runs. Setting the flag after the frame is applied
        // schedules the recomposition that enters the branch above.
        SideEffect { isInitialized = true }
    }


    BoxWithConstraints(
        modifier = Modifier
            .fillMaxSize()
            .background(CloudColors.DarkBackground),
        contentAlignment = Alignment.Center
    ) {

        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {

            Column(
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {

                Spacer(
                    modifier = Modifier
                        .weight(1f)
                )

                Box(
                    contentAlignment = Alignment.Center
                ) {
                    AsyncImage(
                        model = ImageRequest
                            .Builder(LocalContext.current)
                            .data(
                                imageLink
                            )
                            .build(),
                        contentDescription = "",
                        modifier = Modifier
                            .height(228.dp)
                            .width(245.dp),
                        contentScale = ContentScale.Inside
                    )
                }

                Spacer(modifier = Modifier.height(16.dp))

                Text(
                    text = header,
                    color = CloudColors.White,
                    fontSize = 24.sp,
                    fontWeight = FontWeight.Bold,
                    textAlign = TextAlign.Center
                )

                Spacer(modifier = Modifier.height(16.dp))

                Text(
                    text = subheader,
                    color = CloudColors.Mist,
                    fontSize = 16.sp,
                    textAlign = TextAlign.Center,
                    modifier = Modifier
                        .widthIn(max = 530.dp)
                )

                // The three flexible spacers use weights 1, 1.5 and 2. With 450dp free, that gives
                // 100dp above the image, 150dp above the buttons and 200dp below them.
                Spacer(
                    modifier = Modifier
                        .weight(1.5f)
                )

                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.CenterVertically
                ) {

                    // Both buttons start from this 320dp modifier and each chains its own key
                    // handler on it; only the action button adds the focus requester.
                    val buttonsModifier = Modifier.width(320.dp)

                    primaryButton(
                        // Label of the button that calls onNextClick
                        text = stringResource(id = R.string.discount_next_button),
                        modifier = buttonsModifier.onKeyEvent { keyEvent ->
                            when (keyEvent.type) {
                                // Only KeyDown of the center key runs the callback and consumes
                                // the event. KeyUp and every other key return false, so left and
                                // right still move focus between the two buttons.
                                KeyEventType.KeyDown -> {
                                    when (keyEvent.key) {
                                        Key.DirectionCenter -> {
                                            onNextClick()
                                            true
                                        }
                                        else -> false
                                    }
                                }
                                else -> false
                            }
                        },
                        onClick = {
                            onNextClick()
                        }
                    )


                    // With this gap the row holding the two 320dp buttons is 659dp wide.
                    Spacer(
                        modifier = Modifier.width(19.dp)
                    )

                    // This button carries mainFocusRequester, so it, and not the next button, gets
                    // the initial focus from the effect above.
                    colorfulButton(
                        text = actionText,
                        gradientColors = gradientColors,
                        modifier = buttonsModifier
                            .focusRequester(mainFocusRequester)
                            .onKeyEvent { keyEvent ->
                                when (keyEvent.type) {
                                    // Same rule as for the next button: center KeyDown calls
                                    // onActionClick and is consumed, and everything else passes
                                    // on.
                                    KeyEventType.KeyDown -> {
                                        when (keyEvent.key) {
                                            Key.DirectionCenter -> {
                                                onActionClick()
                                                true
                                            }
                                            else -> false
                                        }
                                    }
                                    else -> false
                                }
                        },
                        onClick = {
                            onActionClick()
                        }
                    )

                }

                Spacer(
                    modifier = Modifier.weight(2f)
                )

            }

        }

    }

}

/**
 * Side-by-side variant: text and the action button on the left, image on the right. The caller
 * supplies mainFocusRequester and decides when focus is first requested; this function attaches it
 * to the button and asks for it again from the outer key handler.
 */
@Composable
fun DiscountViewTVCompact(
    tabView: TabLayout? = null,
    mainFocusRequester: FocusRequester,
    onActionClick: () -> Unit,
    onBackPressed: () -> Unit,
    imageLink: String?,
    header: String,
    subheader: String,
    actionText: String,
    gradientColors: Pair<String, String>?
) {

    // This handler sits on the outer box, so it only sees key events that the focused button left
    // unconsumed, after they bubble up from it. It never checks the event type, so each branch
    // acts on KeyDown and KeyUp alike.
    BoxWithConstraints(
        modifier = Modifier
            .fillMaxSize()
            .background(CloudColors.DarkBackground)
            // Up returns to the tab bar, Right is consumed, any other key brings focus back to the button
            .onKeyEvent { keyEvent ->
                when (keyEvent.key) {
                    // Up is consumed even when tabView is null or getTabAt(0) has no view. In that
                    // case the ?. chain skips the request and focus stays where it was.
                    Key.DirectionUp -> {
                        tabView?.getTabAt(0)?.view?.requestFocus()
                    }
                    Key.DirectionRight -> {
                    }
                    else -> {
                        mainFocusRequester.requestFocus()
                        // After refocusing the button, returning false lets the same event travel
                        // on to handlers outside this view instead of ending here.
                        return@onKeyEvent false
                    }
                }
                true
            },
        contentAlignment = Alignment.Center
    ) {

        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {

            // Row weights 0.7 and 0.5 split the width about 58 : 42; a 1200dp row gives the text
            // column 700dp and the image column 500dp.
            Column(
                modifier = Modifier.weight(0.7f),
                horizontalAlignment = Alignment.Start,
            ) {

                Text(
                    text = header,
                    color = CloudColors.White,
                    fontSize = 24.sp,
                    fontWeight = FontWeight.Bold,
                    textAlign = TextAlign.Start
                )

                Spacer(modifier = Modifier.height(16.dp))

                Text(
                    text = subheader,
                    color = CloudColors.Mist,
                    fontSize = 16.sp,
                    textAlign = TextAlign.Start,
                    modifier = Modifier
                        .widthIn(max = 530.dp)
                )

                Spacer(modifier = Modifier.size(20.dp))

                Row {

                    colorfulButton(
                        text = actionText,
                        gradientColors = gradientColors,
                        modifier = Modifier
                            .width(320.dp)
                            .focusable()
                            .focusRequester(mainFocusRequester)
                            .onKeyEvent {
                                // Back runs onBackPressed on KeyDown only, and both KeyDown and
                                // KeyUp of Back are consumed here.
                                if (it.key == Key.Back) {
                                    if (it.type == KeyEventType.KeyDown) onBackPressed()
                                    return@onKeyEvent true
                                }
                                // Apart from Back, center KeyDown runs onActionClick and is
                                // consumed. Any other event returns false and bubbles to the outer
                                // box handler, which moves focus back to this button unless the
                                // key is Up or Right.
                                when (it.type) {
                                    KeyEventType.KeyDown -> {
                                        when (it.key) {
                                            Key.DirectionCenter -> {
                                                onActionClick()
                                                true
                                            }
                                            else -> false
                                        }
                                    }
                                    else -> false
                                }
                            },
                        onClick = {
                            onActionClick()
                        }
                    )

                }

            }

            Column(
                modifier = Modifier.weight(0.5f)
            ) {

                Box(
                    contentAlignment = Alignment.Center
                ) {
                    // The image gets a fixed 301 by 280dp slot. No contentScale is given, so
                    // AsyncImage uses its default ContentScale.Fit, unlike the Inside scaling of
                    // the full TV view.
                    AsyncImage(
                        model = ImageRequest
                            .Builder(LocalContext.current)
                            .data(
                                imageLink
                            )
                            .build(),
                        contentDescription = "",
                        modifier = Modifier
                            .height(280.dp)
                            .width(301.dp)
                    )
                }

            }

        }

    }

}

/**
 * IDE preview of the touch layout with a no-op callback and short fixed texts.
 */
@Preview(
    showBackground = true
)
@Composable
fun DiscountView_Preview() {
    DiscountView(
        onActionClick = {},
        imageLink = "",
        header = "test",
        subheader = "Test",
        actionText = "Test",
        gradientColors = Pair(
            first = "#000000",
            second = "#ffffff"
        )
    )
}

/**
 * IDE preview of the two-button TV layout with no-op callbacks for both buttons.
 */
@Preview(
    showBackground = true
)
@Composable
fun DiscountViewTV_Preview() {
    DiscountViewTV(
        onActionClick = {},
        imageLink = "https://cdn.example/s3/cg-prod/imagemdpi.png",
        header = "test",
        subheader = "Test",
        actionText = "Test",
        gradientColors = Pair(
            first = "#000000",
            second = "#ffffff"
        ),
        onNextClick = {}
    )
}

/**
 * IDE preview of the compact layout. tabView keeps its null default, so Up is consumed without
 * moving focus, and the new FocusRequester is attached to the button but never requested by the
 * preview itself.
 */
@Preview(
    showBackground = true
)
@Composable
fun DiscountViewTVCompact_Preview() {
    DiscountViewTVCompact(
        mainFocusRequester = FocusRequester(),
        onActionClick = {},
        imageLink = "https://cdn.example/s3/cg-prod/imagemdpi.png",
        header = "test",
        subheader = "Test",
        actionText = "Test",
        gradientColors = Pair(
            first = "#000000",
            second = "#ffffff"
        ),
        onBackPressed = {}
    )
}
