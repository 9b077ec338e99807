/*
 * Shows the TV registration screen, where the user accepts the legal documents and may opt into a
 * newsletter before going on to settings. The view model supplies the list of terms and the
 * loading and error flags as observable state. The stateful composable keeps the two checkbox
 * values and passes everything to a stateless overload that draws the layout. Confirming calls the
 * view model, and its events come back through handleEvents, which reloads, accepts or navigates.
 * Documents are first requested in onCreate.
 */
package games.my.cloud.feature_register

import games.my.cloud.R
import android.os.Bundle
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.geometry.Offset
import androidx.compose.foundation.Image
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import dagger.hilt.android.AndroidEntryPoint
import games.my.cloud.base.GlobalScreenActions
import games.my.cloud.base.ui.theme.CloudColors
import games.my.cloud.base.ui.theme.CloudTheme
import games.my.cloud.base.ui.theme.CloudCheckBox
import games.my.cloud.base.ui.theme.primaryButton
import games.my.cloud.base.ui.theme.TextAgreementTVTitle
import games.my.cloud.base.ui.theme.TextDialogLinkTV
import games.my.cloud.base.ui.theme.TextFragmentTVTitle
import games.my.cloud.feature_register.adapter.RegTermViewItem
import games.my.cloud.interfaces.BaseNavigation
import app.support.openUrl
import kotlinx.coroutines.delay
import java.lang.ref.WeakReference

/**
 * Hilt-injected fragment whose generated base receives RegisterEvent values and passes each one to
 * handleEvents.
 */
@AndroidEntryPoint
class RegisterTVFragment : Hilt_RegisterTVFragment<RegisterEvent>() {

    /**
     * Fragment-scoped view model that holds the terms list, the loading and error flags and the
     * accept and reload actions.
     */
    override val viewModel: RegisterViewModel by viewModels()
    /**
     * Set to true when a Success event arrives, just before navigation.
     */
    private var isSucceed: Boolean = false

    /**
     * Renders the stateless overload with two sample terms, fixed flags and no-op callbacks, so no
     * view model is involved.
     */
    @Preview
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
                        rules = listOf(
                            RegTermViewItem("jasdas 1", "https://yandex.ru/"),
                            RegTermViewItem("jasdas 2", "https://yandex.ru/")
                        ),
                        agreeChecked = false,
                        newsLetterChecked = true,
                        isLoading = false,
                        isError = false,
                        onAgreeChanged = {},
                        onNewsLetterChanged = {},
                        onConfirm = {},
                        onRepeat = {}
                    )
                }
            )
        }
    }

    /**
     * Stateful entry point: it collects the view model's state, keeps the checkbox values and
     * delegates all drawing to the overload below.
     */
    @Composable
    override fun SetComposition() {
        // Each of these three delegated values triggers recomposition when the view model emits a
        // new value.
        val regTerms by viewModel.regTerms.collectAsState()
        val isLoading by viewModel.isLoading.collectAsState()
        val isError by viewModel.isError.collectAsState()

        // Both checkbox values start unchecked and are saved in the instance state, so they
        // survive recreation; only newsChecked reaches the view model.
        var agreeChecked by rememberSaveable { mutableStateOf(value = false) }
        var newsChecked by rememberSaveable { mutableStateOf(value = false) }

        SetComposition(
            regTerms,
            agreeChecked,
            newsChecked,
            isLoading,
            isError,
            onAgreeChanged = {
                agreeChecked = it
            },
            onNewsLetterChanged = {
                newsChecked = it
            },
            onConfirm = {
                viewModel.acceptRules(newsChecked)
            },
            onRepeat = {
                viewModel.onRepeat()
            }
        )
    }

    /**
     * Stateless layout driven entirely by its parameters; every change goes back through the
     * callbacks, so the caller owns all state.
     */
    @Composable
    fun SetComposition(
        rules: List<RegTermViewItem>,
        agreeChecked: Boolean,
        newsLetterChecked: Boolean,
        isLoading: Boolean,
        isError: Boolean,
        onAgreeChanged: (Boolean) -> Unit,
        onNewsLetterChanged: (Boolean) -> Unit,
        onConfirm: () -> Unit,
        onRepeat: () -> Unit,
    ) {
        // Remembered so the same requester stays attached to the agreement checkbox across
        // recompositions.
        val focusRequester = remember { FocusRequester() }
        val gradientColors = listOf(
            CloudColors.DarkBackground,
            CloudColors.DarkBackground,
            Color(4278584838),
            Color(3674210304),
            Color(3674210304),
            Color(3355443200),
            Color(2969567232),
            Color(1862270976),
            Color(1795162112),
            Color(0),
        )
        // Background layer: the image fills the width, and a gradient panel is anchored to the end
        // edge over it.
        Box(
            modifier = Modifier.fillMaxSize()
        ) {
            Image(
                painter = painterResource(id = R.drawable.fingers),
                null,
                modifier = Modifier
                    .fillMaxWidth()
                    .align(alignment = Alignment.CenterEnd),
                contentScale = ContentScale.Crop
            )
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .aspectRatio(1.199074F, matchHeightConstraintsFirst = true)
                    .align(alignment = Alignment.CenterEnd)
                    .background(
                        brush = Brush.linearGradient(
                            colors = gradientColors,
                            start = Offset(0f, 0f),
                            end = Offset(Float.POSITIVE_INFINITY, 0f)
                        )
                    )
            )
        }
        Column(
            modifier = Modifier.padding(start = 74.dp, top = 90.dp, end = 0.dp, bottom = 60.dp)
        ) {
            TextFragmentTVTitle(
                text = stringResource(R.string.reg_error_title),
                color = CloudColors.ErrorRed
            )
            // Weight 1 gives the checkbox area all leftover height, which keeps the button at the
            // bottom of the column above the 60 dp padding.
            Box(modifier = Modifier.weight(1f)) {
                Column {
                    Row(modifier = Modifier.padding(top = 16.dp)) {
                        // Toggling works both through the clickable modifier, which inverts the
                        // current value, and through onCheckedChange; both report to
                        // onAgreeChanged.
                        CloudCheckBox(
                            modifier = Modifier
                                .clickable(onClick = { onAgreeChanged(!agreeChecked) })
                                .focusRequester(focusRequester),
                            checked = agreeChecked,
                            onCheckedChange = onAgreeChanged,
                        )
                        Column(modifier = Modifier.padding(start = 12.dp)) {
                            TextAgreementTVTitle(
                                text = stringResource(R.string.reg_docs_agree),
                                modifier = Modifier.padding(top = 12.dp)
                            )

                            LazyColumn(
                                modifier = Modifier.padding(top = 2.dp)
                            ) {
                                // Each term becomes a clickable link. requireContext is only
                                // called on click, and it throws if the fragment is no longer
                                // attached at that moment.
                                items(rules) { regTermViewItem ->
                                    TextDialogLinkTV(
                                        text = regTermViewItem.name,
                                        modifier = Modifier
                                            .clickable(onClick = {
                                                requireContext().openUrl(regTermViewItem.url)
                                            })
                                            .padding(top = 9.dp)
                                    )
                                }
                            }
                        }
                    }
                    Row(modifier = Modifier.padding(top = 16.dp)) {
                        CloudCheckBox(
                            modifier = Modifier.clickable(onClick = { onNewsLetterChanged(!newsLetterChecked) }),
                            checked = newsLetterChecked,
                            onCheckedChange = onNewsLetterChanged,
                        )
                        Column(modifier = Modifier.padding(start = 12.dp)) {
                            TextAgreementTVTitle(
                                text = stringResource(R.string.reg_newsLetter),
                                modifier = Modifier.padding(top = 12.dp)
                            )
                        }
                    }
                }
            }
            // In error state the button becomes a retry action that is always enabled. Otherwise
            // it needs agreement and no load in progress. For example, agreeChecked true with
            // isLoading true gives disabled, and the same values with isError true give enabled,
            // calling onRepeat.
            primaryButton(
                text = stringResource(if (isError) R.string.repeat_again else R.string.reg_enter),
                modifier = Modifier.padding(top = 24.dp),
                enabled = (agreeChecked && !isLoading) || isError,
                onClick = if (isError) onRepeat else onConfirm
            )
        }
        // Emitted after the form, so in a stacking parent this full-size backdrop with a spinner
        // covers the screen while loading.
        if (isLoading) {
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(CloudColors.Outline),
            ) {
                CircularProgressIndicator(
                    modifier = Modifier
                        .align(Alignment.Center),
                    color = CloudColors.ErrorRed,
                    strokeWidth = 2.dp
                )
            }
        }

        // Focus the agreement checkbox, and once more after a short delay
        LaunchedEffect(Unit) {
            focusRequester.requestFocus()
            // The delayed request runs in the view lifecycle scope instead of the effect's scope,
            // so leaving composition does not cancel it. launchWhenStarted suspends it while the
            // view is below STARTED.
            viewLifecycleOwner.lifecycleScope.launchWhenStarted {
                delay(300L)
                focusRequester.requestFocus()
            }
        }
    }


    /**
     * Each creation hands the view model a weak reference to the activity, but only when the
     * activity implements GlobalScreenActions. It then starts loading the documents, so recreating
     * the fragment requests them again.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (activity as? GlobalScreenActions)?.let { activity ->
            viewModel.activity = WeakReference(activity)
        }
        viewModel.loadDocuments()
    }

    /**
     * Used as a when expression, so it yields the branch's value. The navigation branch yields
     * null when navigation is null, and the Error branch does nothing here because the error flag
     * already drives the retry button.
     */
    override fun handleEvents(screenEvent: RegisterEvent): Unit? {
        return when (screenEvent) {
            is RegisterEvent.Load -> viewModel.loadDocuments()
            is RegisterEvent.Success -> {
                isSucceed = true
                navigation?.navigateTo(R.id.action_registerTVFragment_to_settingsTVFragment)
            }
            is RegisterEvent.Accept -> viewModel.acceptRules(screenEvent.withNewsLetters)
            is RegisterEvent.Error -> Unit
        }
    }

}
