/*
 * Shows a TV screen for a game that can't be opened as is, with an alarm image, a title naming the
 * game, a subtitle and two buttons. The title comes from a formatted string resource, with one
 * fixed phrase in it tinted in the info colour. The confirm button opens the subscription purchase
 * screen with the flag "onlyMail" set to true, and the decline button opens the rules screen.
 * Errors from the view model arrive as OnlyMailEvent values and go to handleLoadError. The confirm
 * button takes focus when the layout first appears, so a remote can press it at once.
 */
package games.my.cloud.feature_game_open.only_mail

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import dagger.hilt.android.AndroidEntryPoint
import extensions.handleLoadError
import games.my.cloud.base.ui.theme.CloudColors
import games.my.cloud.base.ui.theme.CloudTheme
import games.my.cloud.base.ui.theme.TextFragmentTVTitle
import games.my.cloud.base.ui.theme.TextTVSubtitle
import games.my.cloud.base.ui.theme.primaryButton
import games.my.cloud.base.ui.theme.secondaryButton
import games.my.cloud.feature_game_open.R
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Hilt fragment whose screen content comes from the Compose overrides below, with events routed
 * through handleEvents.
 */
@AndroidEntryPoint
class OnlyMailTVFragment : Hilt_OnlyMailTVFragment() {

    /**
     * Scoped to this fragment by viewModels(), and also passed to handleLoadError so error
     * handling can act on it.
     */
    override val viewModel: OnlyMailViewModel by viewModels()

    /**
     * Shared by the confirm button's focusRequester modifier and the LaunchedEffect. It can only
     * take focus once that button has been composed with this requester attached.
     */
    private val confirmFocus = FocusRequester()

    /**
     * Read once, on first use, from the fragment arguments, and an empty string if the "gameName"
     * key is absent. requireArguments throws when the fragment was created without an arguments
     * bundle.
     */
    private val gameName: String by lazy {
        requireArguments().getString("gameName", "")
    }

    /**
     * Wraps the layout in the theme and the dark background, with an empty title and callbacks
     * that do nothing, so it can be drawn without arguments or navigation.
     */
    @Composable
    private fun SetFragmentPreview() {
        CloudTheme {
            Surface(
                modifier = Modifier.background(
                    color = CloudColors.DarkBackground,
                    shape = RectangleShape
                ),
                color = CloudColors.DarkBackground,
                content = {
                    SetComposition(
                        titleData = AnnotatedString(""),
                        onConfirm = {},
                        onDecline = {}
                    )
                }
            )
        }
    }

    @Composable
    override fun SetComposition() {
        // The game name fills the format argument of the resource text.
        val fullString = getString(R.string.only_mail_text, gameName)
        // This is the start index of the fixed phrase inside the formatted text. The phrase is 12
        // characters long, so if it starts at index 10 the styled range runs from 10 up to, but
        // not including, 22.
        val parts = fullString.indexOf("Вашем тарифе")
        val annotatedString = buildAnnotatedString {
            append(fullString)
            addStyle(
                style = SpanStyle(color = CloudColors.Info),
                start = parts,
                end = parts + "Вашем тарифе".length
            )
        }
        // Hands the styled title and navigation callbacks to the layout overload. Both callbacks
        // use a safe call, so nothing happens while navigation is null.
        SetComposition(
            titleData = annotatedString,
            onConfirm = {
                navigation?.navigateTo(
                    R.id.action_only_mail_tv_Fragment_to_sub_purchase_Fragment,
                    bundleOf("onlyMail" to true)
                )
            },
            onDecline = {
                navigation?.navigateTo(
                    R.id.action_only_mail_tv_Fragment_to_rules_Fragment
                )
            }
        )
    }

    /**
     * OnlyMailEvent has a single Error case here, so the when expression covers it with one branch
     * and returns what handleLoadError returns.
     */
    override fun handleEvents(screenEvent: OnlyMailEvent) = when (screenEvent) {
        is OnlyMailEvent.Error -> handleLoadError(
            screenEvent.throwable,
            viewModel
        )
    }

    /**
     * The layout takes its title and button actions as parameters, so the live screen and the
     * preview can share it with different inputs.
     */
    @Composable
    internal fun SetComposition(
        titleData: AnnotatedString,
        onConfirm: () -> Unit,
        onDecline: () -> Unit
    ) {
        // The Box stacks two children: the centered column of image and texts, and the button row
        // pinned to BottomCenter. The outer column's 55dp bottom padding lifts that row off the
        // screen edge.
        Surface(
            modifier = Modifier.fillMaxSize(),
            color = CloudColors.DarkBackground,
            content = {
                Column(
                    modifier = Modifier
                        .padding(bottom = 55.dp)
                        .fillMaxHeight(),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                    content = {
                        Box(
                            modifier = Modifier
                                .fillMaxHeight()
                                .align(Alignment.CenterHorizontally),
                            contentAlignment = Alignment.TopStart,
                            propagateMinConstraints = false,
                            content = {
                                Column(
                                    modifier = Modifier
                                        .fillMaxHeight()
                                        .align(Alignment.Center),
                                    verticalArrangement = Arrangement.Center,
                                    horizontalAlignment = Alignment.Start,
                                    content = {
                                        Column(
                                            modifier = Modifier.fillMaxWidth(),
                                            verticalArrangement = Arrangement.Center,
                                            horizontalAlignment = Alignment.CenterHorizontally,
                                            content = {
                                                Image(
                                                    painter = painterResource(id = R.drawable.image_front_alarm),
                                                    contentDescription = null,
                                                    modifier = Modifier.size(120.dp)
                                                )
                                                TextFragmentTVTitle(
                                                    text = titleData,
                                                    modifier = Modifier.padding(top = 24.dp),
                                                    align = TextAlign.Center
                                                )
                                                TextTVSubtitle(
                                                    text = stringResource(R.string.only_mail_market_game_open),
                                                    modifier = Modifier.padding(top = 12.dp),
                                                    align = TextAlign.Center
                                                )
                                            }
                                        )
                                    })
                                Row(
                                    modifier = Modifier
                                        .fillMaxWidth()
                                        .align(Alignment.BottomCenter)
                                        .padding(top = 24.dp),
                                    horizontalArrangement = Arrangement.Center,
                                    verticalAlignment = Alignment.Bottom,
                                    content = {
                                        secondaryButton(
                                            text = stringResource(id = R.string.only_mail_decline),
                                            modifier = Modifier
                                                .padding(end = 10.dp)
                                                .width(282.dp),
                                            onClick = onDecline
                                        )
                                        primaryButton(
                                            text = stringResource(id = R.string.only_mail_confirm),
                                            modifier = Modifier
                                                .padding(start = 10.dp)
                                                .width(282.dp)
                                                .focusRequester(confirmFocus),
                                            onClick = onConfirm
                                        )
                                    })
                            })
                    }
                )
            }
        )
        // Focus the confirm button right away and once more after a short delay
        LaunchedEffect(Unit) {
            // LaunchedEffect(Unit) runs this block once each time the layout enters composition,
            // after the button with the requester is part of it.
            confirmFocus.requestFocus()
            // The delayed retry is launched in the view lifecycle scope instead of the effect's
            // own scope. It is therefore not cancelled when this composable leaves composition,
            // only when the fragment's view lifecycle ends, and the 300 ms delay still counts down
            // after the effect itself returns.
            viewLifecycleOwner.lifecycleScope.launch {
                delay(300L)
                confirmFocus.requestFocus()
            }
        }
    }
}
