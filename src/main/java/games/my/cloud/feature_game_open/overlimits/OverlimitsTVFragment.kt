/*
 * Shows a full-screen TV prompt with an icon, a title, a subtitle and two buttons, whose texts
 * come from the view model's titleData and textData state. The public SetComposition collects that
 * state and passes it, with two callbacks, to the private layout overload. Confirming calls
 * buyOverlimit on the view model, and declining navigates back directly. Screen events arrive in
 * handleEvents, which hands errors to the shared load-error handler and turns the other events
 * into navigation.
 */
package games.my.cloud.feature_game_open.overlimits

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import dagger.hilt.android.AndroidEntryPoint
import extensions.handleLoadError
import games.my.cloud.base.ui.theme.CloudColors.Selected
import games.my.cloud.base.ui.theme.secondaryButton
import games.my.cloud.base.ui.theme.primaryButton
import games.my.cloud.base.ui.theme.CloudColors.Tint
import games.my.cloud.base.ui.theme.TextFragmentTVTitle
import games.my.cloud.base.ui.theme.TextTVSubtitle
import games.my.cloud.base.ui.theme.CloudTheme
import games.my.cloud.feature_game_open.R
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@AndroidEntryPoint
internal class OverlimitsTVFragment : Hilt_OverlimitsTVFragment() {

    /**
     * Scoped to this fragment by viewModels(), so it survives configuration changes, with Hilt
     * supplying its dependencies through the AndroidEntryPoint class.
     */
    override val viewModel: OverlimitsTVViewModel by viewModels()

    /**
     * One requester for the fragment's lifetime, attached only to the buy-plan button, so any
     * requestFocus call moves D-pad focus there.
     */
    private val confirmFocus = FocusRequester()

    /**
     * Unmatched event types are ignored, because the when is used as a statement. Navigation calls
     * do nothing while navigation is null.
     */
    override fun handleEvents(screenEvent: OverlimitsEvent) {
        when (screenEvent) {
            is OverlimitsEvent.Error -> handleLoadError(screenEvent.throwable, viewModel)
            is OverlimitsEvent.BuyPlan -> {
                // The destination gets a custom title taken from the overlimits title string and
                // an ON_ACTION_BACK flag set to true, passed under plain string keys that the
                // destination must read with the same spelling.
                navigation?.navigateTo(
                    R.id.first_clauses_fragment,
                    bundleOf(
                        "CUSTOM_TITLE_KEY" to getString(R.string.overlimits_title),
                        "ON_ACTION_BACK" to true
                    )
                )
            }

            // GoMain is matched without "is", so it is a single object instance rather than a
            // class with data.
            OverlimitsEvent.GoMain -> navigation?.navigateTo(R.id.gamesFragment)
        }
    }

    /**
     * Renders the layout inside the app theme with an empty title, an empty subtitle and no-op
     * callbacks.
     */
    @Composable
    private fun SetFragmentPreview() {
        CloudTheme {
            Surface(
                modifier = Modifier.background(Selected, RectangleShape),
                color = Tint
            ) {
                SetComposition(AnnotatedString(""), "", {}, {})
            }
        }
    }

    @Composable
    private fun SetComposition(
        titleData: AnnotatedString,
        textData: String,
        onConfirm: () -> Unit,
        onDecline: () -> Unit,
    ) {
        Column(
            modifier = Modifier.fillMaxSize()
        ) {
            // weight(1f) gives this box all height left after the button row, so the icon and
            // texts are centred in the space above the buttons.
            Box(modifier = Modifier.align(Alignment.CenterHorizontally).weight(1f)) {
                Column(modifier = Modifier.align(Alignment.Center)) {
                    Image(
                        modifier = Modifier.align(Alignment.CenterHorizontally).size(120.dp),
                        painter = painterResource(id = R.drawable.ic_stoped),
                        contentDescription = null
                    )
                    TextFragmentTVTitle(
                        text = titleData,
                        modifier = Modifier
                            .padding(top = 24.dp)
                            .align(Alignment.CenterHorizontally),
                        align = TextAlign.Center
                    )
                    TextTVSubtitle(
                        text = textData,
                        modifier = Modifier
                            .padding(top = 12.dp)
                            .align(Alignment.CenterHorizontally),
                        align = TextAlign.Center
                    )
                }
            }
            // Both buttons are 282 dp wide, and their inner 10 dp paddings add up to a 20 dp gap
            // between them.
            Row(
                modifier = Modifier
                    .align(Alignment.CenterHorizontally)
                    .padding(top = 24.dp, bottom = 55.dp)
            ) {
                secondaryButton(
                    text = stringResource(R.string.overlimits_button_cancel),
                    modifier = Modifier
                        .padding(end = 10.dp)
                        .width(282.dp),
                    onClick = onDecline
                )
                primaryButton(
                    text = stringResource(R.string.overlimits_button_buy_plan),
                    modifier = Modifier
                        .padding(start = 10.dp)
                        .width(282.dp)
                        .focusRequester(confirmFocus),
                    onClick = onConfirm
                )
            }
        }
        // Focus the confirm button right away and once more after 300 ms
        LaunchedEffect(key1 = Unit) {
            // The effect is keyed on Unit, so it runs once each time this layout enters
            // composition, and not on recomposition when the texts change.
            confirmFocus.requestFocus()
            // The delayed retry runs in the view lifecycle scope rather than the effect's own
            // scope, so it still fires if the layout leaves composition within 300 ms. It is
            // cancelled only when the fragment's view is destroyed.
            viewLifecycleOwner.lifecycleScope.launch {
                delay(300)
                confirmFocus.requestFocus()
            }
        }
    }

    @Composable
    override fun SetComposition() {
        // collectAsState subscribes to the flow, and each new value recomposes this function with
        // the updated text.
        val titleData = viewModel.titleData.collectAsState().value
        val textData = viewModel.textData.collectAsState().value
        SetComposition(
            titleData = titleData,
            textData = textData,
            onConfirm = {
                viewModel.buyOverlimit()
            },
            onDecline = {
                navigation?.back()
            },
        )
    }
}
