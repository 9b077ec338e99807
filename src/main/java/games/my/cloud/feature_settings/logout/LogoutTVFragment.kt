/*
 * Shows a TV screen asking the user to confirm logging out, and turns the view model's resulting
 * events into navigation. The no-argument composition passes the view model's confirm and decline
 * handlers into the internal overload, which draws an icon, a title and two buttons. Focus is kept
 * between the two buttons and starts on the decline button. The view model reports the outcome
 * back as a LogoutEvent, which handleEvents routes to error handling, going back, or moving on to
 * login.
 */
package games.my.cloud.feature_settings.logout

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusProperties
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.onKeyEvent
import androidx.compose.ui.input.key.type
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.fragment.app.viewModels
import dagger.hilt.android.AndroidEntryPoint
import extensions.handleLoadError
import games.my.cloud.base.ui.theme.CloudColors
import games.my.cloud.base.ui.theme.CloudTheme
import games.my.cloud.base.ui.theme.TextFragmentTVTitle
import games.my.cloud.base.ui.theme.primaryButton
import games.my.cloud.base.ui.theme.secondaryButton

@AndroidEntryPoint
class LogoutTVFragment : Hilt_LogoutTVFragment<LogoutEvent>() {

    override val viewModel: LogoutViewModel by viewModels()

    /**
     * Each LogoutEvent case is handled; navigation is nullable, so a navigation event is dropped
     * if no navigation is attached.
     */
    override fun handleEvents(screenEvent: LogoutEvent) {
        when (screenEvent) {
            is LogoutEvent.Error -> {
                // The throwable and the view model are both passed to the shared load-error
                // handler.
                handleLoadError(screenEvent.throwable, viewModel)
            }
            LogoutEvent.GoBack -> {
                navigation?.back()
            }
            LogoutEvent.Success -> {
                // Main is requested first and login second, so login is the last destination
                // requested after a successful logout.
                navigation?.navigateTo(R.id.navigation_main)
                navigation?.navigateTo(R.id.navigation_login)
            }
        }
    }

    @Composable
    override fun SetComposition() {
        SetComposition(
            onConfirm = { viewModel.onConfirm() },
            onDecline = { viewModel.onDecline() }
        )
    }

    /**
     * Takes plain callbacks instead of the view model, so the same layout can be rendered with
     * no-op lambdas, as the preview does.
     */
    @Composable
    internal fun SetComposition(
        onConfirm: () -> Unit,
        onDecline: () -> Unit
    ) {

        // The requesters are remembered so the same instances survive recomposition. The focus
        // links and the initial focus request below depend on them still being attached to their
        // buttons.
        val primaryButtonFocusRequester = remember { FocusRequester() }
        val secondaryButtonFocusRequester = remember { FocusRequester() }

        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // weight(1f) gives this box all the height the button row does not use. The icon and
            // title are centred in that space, and the row sits at the bottom above its 55dp
            // padding.
            Box(
                modifier = Modifier
                    .align(Alignment.CenterHorizontally)
                    .weight(1f),
                contentAlignment = Alignment.TopStart
            ) {
                Column(
                    modifier = Modifier.align(Alignment.Center)
                ) {
                    Image(
                        modifier = Modifier
                            .align(Alignment.CenterHorizontally)
                            .size(120.dp),
                        painter = painterResource(id = R.drawable.ic_cloud),
                        contentDescription = null
                    )
                    TextFragmentTVTitle(
                        text = stringResource(id = R.string.logout_title),
                        modifier = Modifier.padding(top = 24.dp)
                    )
                }
            }
            Row(
                modifier = Modifier
                    .align(Alignment.CenterHorizontally)
                    .padding(top = 24.dp, bottom = 55.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                secondaryButton(
                    stringResource(id = R.string.logout_not_logout),
                    modifier = Modifier
                        .width(272.dp)
                        .height(40.dp)
                        .focusRequester(secondaryButtonFocusRequester)
                        .onKeyEvent {
                            // Only the key-down of the D-pad centre key triggers decline, and that
                            // event is consumed. Key-up and every other key return false and pass
                            // on.
                            if (it.type == KeyEventType.KeyDown && Key(it.nativeKeyEvent.keyCode) == Key.DirectionCenter) {
                                onDecline.invoke()
                                true
                            } else {
                                false
                            }
                        }
                        .focusProperties {
                            // All four directions point to the other button, so any D-pad press
                            // moves focus between the two buttons and focus cannot leave them.
                            left = primaryButtonFocusRequester
                            right = primaryButtonFocusRequester
                            up = primaryButtonFocusRequester
                            down = primaryButtonFocusRequester
                        },
                    onClick = onDecline
                )
                Spacer(modifier = Modifier.width(20.dp))
                primaryButton(
                    stringResource(id = R.string.logout_logout),
                    modifier = Modifier
                        .height(40.dp)
                        .width(272.dp)
                        .focusRequester(primaryButtonFocusRequester)
                        .onKeyEvent {
                            // Same rule as the decline button: centre key-down confirms and is
                            // consumed, anything else passes through.
                            if (it.type == KeyEventType.KeyDown && Key(it.nativeKeyEvent.keyCode) == Key.DirectionCenter) {
                                onConfirm.invoke()
                                true
                            } else {
                                false
                            }
                        }
                        .focusProperties {
                            // Mirrors the decline button's links, so focus moves back to decline
                            // in every direction.
                            left = secondaryButtonFocusRequester
                            right = secondaryButtonFocusRequester
                            up = secondaryButtonFocusRequester
                            down = secondaryButtonFocusRequester
                        },
                    onClick = onConfirm
                )
            }
        }
        // Keyed on Unit, so this runs once when the composition first enters, not on
        // recomposition. It runs after the layout is applied, when the requesters are attached. An
        // immediate centre press therefore declines rather than logs out.
        LaunchedEffect(key1 = Unit) {
            secondaryButtonFocusRequester.requestFocus()
        }
    }

    /**
     * Renders the internal overload inside the app theme and a tinted surface, with empty
     * callbacks so no view model is needed.
     */
    @Composable
    private fun SetFragmentPreview() {
        CloudTheme {
            Surface(
                modifier = Modifier.background(
                    color = CloudColors.Selected,
                    shape = RectangleShape
                ),
                color = CloudColors.Tint,
            ) {
                SetComposition({}, {})
            }
        }
    }
}
