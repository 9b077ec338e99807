/*
 * Shows a centered modal dialog for finishing registration, where the user must tick a terms
 * checkbox before confirming and may also opt into a newsletter. The fragment keeps both checkbox
 * values itself and collects the terms list, loading flag and error flag from RegisterViewModel.
 * It passes all of these to a stateless composable that draws the layout and reports clicks back
 * through callbacks. Confirming calls acceptRules with the newsletter choice, and while the view
 * model reports an error the same button becomes a retry. onCreate gives the view model a weak
 * handle on the hosting BaseActivity and starts loading the terms documents; screen events trigger
 * loading, acceptance or navigation to the success screen.
 */
package games.my.cloud.feature_register

import games.my.cloud.R
import android.os.Bundle
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.fragment.app.viewModels
import app.support.openUrl
import dagger.hilt.android.AndroidEntryPoint
import games.my.cloud.base.BaseActivity
import games.my.cloud.base.BaseComposeModalDialog
import games.my.cloud.base.ui.theme.CheckBoxCloud
import games.my.cloud.base.ui.theme.CloudColors
import games.my.cloud.base.ui.theme.CloudTheme
import games.my.cloud.base.ui.theme.TextDialogDescWhite
import games.my.cloud.base.ui.theme.TextDialogLink
import games.my.cloud.base.ui.theme.TextModalDialogTitle
import games.my.cloud.base.ui.theme.primaryButton
import games.my.cloud.feature_register.adapter.RegTermViewItem
import java.lang.ref.WeakReference

@AndroidEntryPoint
class RegisterFragment : Hilt_RegisterFragment<RegisterEvent>() {

    /**
     * Scoped to this fragment, so it outlives configuration changes; onCreate sets its activity
     * reference and starts the document load.
     */
    override val viewModel: RegisterViewModel by viewModels()

    @Composable
    override fun SetComposition() {
        // rememberSaveable keeps the ticks across recreation; both start unticked, so the confirm
        // button starts disabled unless an error is showing.
        val agreeChecked = rememberSaveable { mutableStateOf(false) }
        val newsChecked = rememberSaveable { mutableStateOf(false) }

        // Each collected flow triggers recomposition when it emits, keeping the dialog in step
        // with the view model.
        val loadState = viewModel.regTerms.collectAsState()
        val loadingState = viewModel.isLoading.collectAsState()
        val errorState = viewModel.isError.collectAsState()

        // onConfirm reads newsChecked.value when the button is clicked, not when composed, so the
        // latest tick is sent. The agreement flag is never sent; it only gates the button.
        SetComposition(
            loadState.value,
            agreeChecked.value,
            newsChecked.value,
            loadingState.value,
            errorState.value,
            onAgreeChanged = {
                agreeChecked.value = it
            },
            onNewsLetterChanged = {
                newsChecked.value = it
            },
            onConfirm = {
                viewModel.acceptRules(newsChecked.value)
            },
            onRepeat = {
                viewModel.onRepeat()
            }
        )
    }

    /**
     * isError is true here, so the preview shows the retry label with the button enabled even
     * though nothing is loading.
     */
    @Preview
    @Composable
    private fun SetFragmentPreview() {
        CloudTheme {
            Surface(
                modifier = Modifier
                    .background(CloudColors.Selected, RoundedCornerShape(28.dp))
                    .padding(24.dp),
                color = CloudColors.Selected
            ) {
                SetComposition(
                    listOf(
                        RegTermViewItem(
                            "Sample Text Sample Text Sample Text Sample Text Sample Text Sample Text Sample Text Sample Text Sample Text",
                            "https://yandex.ru/"
                        ),
                        RegTermViewItem(
                            "jasdas 2",
                            "https://yandex.ru/"
                        )
                    ),
                    agreeChecked = true,
                    newsLetterChecked = true,
                    isLoading = false,
                    isError =  true,
                    onAgreeChanged = {},
                    onNewsLetterChanged = {},
                    onConfirm = {},
                    onRepeat = {}
                )
            }
        }
    }

    /**
     * Holds no state of its own: every value comes in as a parameter and every change goes out
     * through a callback, so the caller decides what the checkboxes show.
     */
    @Composable
    internal fun SetComposition(
        rules: List<RegTermViewItem>,
        agreeChecked: Boolean,
        newsLetterChecked: Boolean,
        isLoading: Boolean,
        isError: Boolean,
        onAgreeChanged: (Boolean) -> Unit,
        onNewsLetterChanged: (Boolean) -> Unit,
        onConfirm: () -> Unit,
        onRepeat: () -> Unit
    ) {
        Column {
            TextModalDialogTitle(
                text = stringResource(R.string.registration_end_title)
            )

            Row(
                modifier = Modifier.padding(
                    top = 16.dp,
                )
            ) {
                CheckBoxCloud(
                    checked = agreeChecked,
                    modifier = Modifier
                        .padding(end = 12.dp)
                        .size(24.dp),
                    onCheckedChange = onAgreeChanged
                )

                Column {
                    TextDialogDescWhite(
                        text = stringResource(R.string.agree_with_terms),
                        modifier = Modifier
                            .fillMaxWidth()
                            .clickable {
                                // Tapping the label inverts the current value through the same
                                // callback as the checkbox, so the box and the text can't
                                // disagree.
                                onAgreeChanged(!agreeChecked)
                            }
                    )

                    LazyColumn(
                        modifier = Modifier
                            .padding(
                                top = 2.dp
                            )
                    ) {
                        // Each term becomes a separate link row showing its name and opening its
                        // url when tapped.
                        items(rules) { rule ->
                            TextDialogLink(
                                text = rule.name,
                                modifier = Modifier
                                    .clickable {
                                        // requireContext is resolved at tap time, while the
                                        // fragment is attached and showing the dialog.
                                        requireContext().openUrl(rule.url)
                                    }
                                    .padding(top = 2.dp)
                            )
                        }
                    }
                }
            }

            Row(
                modifier = Modifier.padding(
                    top = 16.dp,
                )
            ) {
                CheckBoxCloud(
                    checked = newsLetterChecked,
                    modifier = Modifier
                        .padding(end = 12.dp)
                        .size(24.dp),
                    onCheckedChange = onNewsLetterChanged
                )

                Column {
                    TextDialogDescWhite(
                        text = stringResource(R.string.subscribe_to_newsletter),
                        modifier = Modifier
                            .fillMaxWidth()
                            .clickable {
                                onNewsLetterChanged(!newsLetterChecked)
                            }
                    )
                }
            }

            // The error flag switches both the label here and the click handler below, so the
            // button shows "repeat" exactly when it triggers onRepeat.
            val buttonTextResId = if (isError) {
                R.string.repeat
            } else {
                R.string.to_proceed
            }

            // Enabled when agreed and not loading, or whenever there is an error. For example,
            // agree=true, loading=false, error=false enables confirm; agree=true, loading=true,
            // error=false disables it; agree=false, error=true enables it and a click calls
            // onRepeat.
            primaryButton(
                text = stringResource(buttonTextResId),
                modifier = Modifier
                    .padding(
                        top = 24.dp,
                        end = 16.dp
                    )
                    .align(Alignment.End),
                enabled = (agreeChecked && !isLoading) || isError,
                onClick = if (isError) {
                    onRepeat
                } else {
                    onConfirm
                }
            )

            // The bar appears only while loading and uses the first colour of the primary
            // gradient.
            if (isLoading) {
                LinearProgressIndicator(
                    modifier = Modifier
                        .fillMaxWidth(),
                    color = CloudColors.PrimaryGradient.first()
                )
            }
        }
    }

    /**
     * Asks the base dialog to place this content in the center of the screen.
     */
    override fun getDialogType(): BaseComposeModalDialog.DialogType {
        return BaseComposeModalDialog.DialogType.CENTER
    }

    // Yields null when no navigation is available for the success event
    override fun handleEvents(screenEvent: RegisterEvent): Unit? {
        // Every branch yields Unit except the success branch, which depends on navigation being
        // present. Accept forwards the newsletter flag to the view model, Load restarts the
        // document request, and Error does nothing here because the UI reacts to the isError flow
        // instead.
        return when (screenEvent) {
            is RegisterEvent.Accept -> viewModel.acceptRules(screenEvent.withNewsLetters)
            RegisterEvent.Success -> {
                isSucceed = true
                navigation?.navigateTo(R.id.registration_success_screen)
            }
            RegisterEvent.Load -> viewModel.loadDocuments()
            is RegisterEvent.Error -> {}
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Copying the activity property into a local lets the type check below smart-cast it to
        // BaseActivity.
        val activity = activity

        if (activity is BaseActivity) {
            // A weak reference keeps the longer-lived view model from holding the activity alive;
            // hosts that are not a BaseActivity leave the field unset.
            viewModel.activity = WeakReference(activity)
        }

        // Runs on every onCreate, including after recreation, so the terms are requested again
        // even though the view model is kept.
        viewModel.loadDocuments()

    }

    private var isSucceed = false

    /**
     * Overrides the base setting so the dialog is not shown fullscreen.
     */
    override var isFullscreen = false

}
