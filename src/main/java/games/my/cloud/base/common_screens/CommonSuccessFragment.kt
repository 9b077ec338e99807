/*
 * Shows a full-screen confirmation with a check icon, a title, a subtitle and one button, taking
 * the texts and the button's target from the fragment's argument Bundle. The overriding
 * SetComposition reads TITLE, SUBTITLE and NAVIGATION and hands them to the private overload,
 * which lays out the screen and turns the destination into the click action. After the first
 * composition the button is focused twice, the second time from the view lifecycle scope. Errors
 * arriving in handleEvents go to handleLoadError.
 */
package games.my.cloud.base.common_screens

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.lifecycleScope
import androidx.fragment.app.viewModels
import dagger.hilt.android.AndroidEntryPoint
import extensions.handleLoadError
import games.my.cloud.base.R
import games.my.cloud.base.ui.theme.primaryButton
import games.my.cloud.base.ui.theme.CloudColors
import games.my.cloud.base.ui.theme.CloudTheme
import games.my.cloud.base.ui.theme.TextSimple
import kotlinx.coroutines.delay

@AndroidEntryPoint
class CommonSuccessFragment : Hilt_CommonSuccessFragment() {
    /**
     * Argument keys: callers store TITLE and SUBTITLE as strings and NAVIGATION as an int under
     * these names.
     */
    companion object {
        const val TITLE = "TITLE"
        const val SUBTITLE = "SUBTITLE"
        const val NAVIGATION = "NAVIGATION"
    }

    override val viewModel: CommonSuccessViewModel by viewModels()

    @Composable
    override fun SetComposition() {
        // These are read again on every recomposition; the getString default and orEmpty make a
        // missing title or subtitle, or a null arguments bundle, an empty string.
        val navigationDestination = arguments?.getInt(NAVIGATION)
        val title = arguments?.getString(TITLE, "").orEmpty()
        val subtitle = arguments?.getString(SUBTITLE, "").orEmpty()

        // With a destination the button navigates there, otherwise it goes back; both calls are
        // skipped when navigation is null.
        SetComposition(title, subtitle) {
            if (navigationDestination != null) navigation?.navigateTo(navigationDestination)
            else navigation?.back()
        }
    }

    @Preview
    @Composable
    private fun CommonSuccessFragment_Preview() {
        CloudTheme {
            SetComposition(
                "Промокод успешно активирован",
                "Текст про то, какой тариф подключен",
                {}
            )
        }
    }

    @Composable
    private fun SetComposition(
        title: String,

        subtitle: String,

        onMainAction: () -> Unit,
    ) {
        // The shared FocusRequester.Default refuses requestFocus, so the button gets its own requester
        val focusRequester = remember { FocusRequester() }
        // Material Surface passes its minimum size to its children, so the Column and Row below
        // both cover the whole screen and overlap: the Column centres its content while the Row
        // pins the button to the bottom.
        Surface(
            Modifier
                .fillMaxSize(),
            color = CloudColors.DarkBackground
        ) {
            Column(
                modifier = Modifier
                    .padding(horizontal = 16.dp)
                    .padding(bottom = 80.dp),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Image(
                    painter = painterResource(R.drawable.ic_check),
                    contentDescription = null
                )

                Spacer(Modifier.height(28.dp))

                TextSimple(
                    text = title,
                    textAlign = TextAlign.Center,
                    fontSize = 29.sp,
                    lineHeight = 32.sp,
                    fontWeight = FontWeight.Bold
                )

                Spacer(Modifier.height(12.dp))

                TextSimple(
                    text = subtitle,
                    textAlign = TextAlign.Center,
                    fontSize = 17.sp,
                    lineHeight = 32.sp,
                    color = CloudColors.Pewter
                )
            }

            Row(
                modifier = Modifier
                    .padding(horizontal = 16.dp)
                    .padding(bottom = 60.dp)
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.Bottom
            ) {
                primaryButton(
                    text = stringResource(R.string.next),
                    Modifier.size(280.dp).focusRequester(focusRequester),
                    onClick = { onMainAction() }
                )
            }
        }

        // Focus the action button right away and once more after the view has started
        LaunchedEffect(Unit) {
            // With Unit as its key this block runs once when the composable enters the
            // composition, not on each recomposition.
            focusRequester.requestFocus()

            // The launch is tied to the fragment's view lifecycle rather than to this composable,
            // so it waits until the view is started and ends only with the view.
            viewLifecycleOwner.lifecycleScope.launchWhenStarted {
                delay(300)

                focusRequester.requestFocus()
            }
        }

    }

    /**
     * Error is the only case; its throwable goes to handleLoadError together with viewModel.
     */
    override fun handleEvents(screenEvent: CommonSuccessEvent) {
        when (screenEvent) {
            is CommonSuccessEvent.Error -> handleLoadError(
                screenEvent.throwable,
                viewModel
            )
        }
    }

}
