/*
 * Shows a small, non-fullscreen logout confirmation as a Compose layout with a title and two
 * buttons. The decline button calls the view model's onDecline and the confirm button calls its
 * onConfirm. Events passed to handleEvents then decide what happens next: on success it navigates
 * to the auth screens, on go-back it closes the dialog, and errors go to handleLoadError.
 */
package games.my.cloud.feature_settings.logout

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.fragment.app.viewModels
import extensions.handleLoadError
import games.my.cloud.base.ui.theme.CloudColors
import games.my.cloud.base.ui.theme.CloudTheme
import games.my.cloud.base.ui.theme.TextModalDialogTitle
import games.my.cloud.base.ui.theme.transparentButton

class LogoutDialogFragment : Hilt_LogoutDialogFragment<LogoutEvent>() {

    override val viewModel: LogoutViewModel by viewModels()

    override val isFullscreen = false

    @Composable
    override fun SetComposition() {
        // Passes the actions into the lambda-based overload so the layout does not depend on the
        // view model, which lets the preview reuse it with empty lambdas.
        SetComposition(
            onConfirm = { viewModel.onConfirm() },
            onDecline = viewModel::onDecline
        )
    }

    override fun handleEvents(screenEvent: LogoutEvent) {
        when (screenEvent) {
            LogoutEvent.Success -> {
                // Both calls use safe calls, so nothing happens when navigation is null. The auth
                // graph is navigated to before the auth method fragment.
                navigation?.navigateTo(R.id.auth_graph)
                navigation?.navigateTo(R.id.auth_method_fragment)
            }
            LogoutEvent.GoBack -> dismiss()
            is LogoutEvent.Error -> handleLoadError(screenEvent.throwable, viewModel)
        }
    }

    @Composable
    @Preview
    private fun SetFragmentPreview() {
        CloudTheme {
            // The themed, tinted surface has 28 percent rounded corners and 24dp padding, so the
            // preview looks roughly like the dialog.
            Surface(
                modifier = Modifier
                    .background(CloudColors.Tint, RoundedCornerShape(28))
                    .padding(24.dp),
                color = CloudColors.Tint
            ) {
                SetComposition(onConfirm = {}, onDecline = {})
            }
        }
    }

    @Composable
    fun SetComposition(
        onConfirm: () -> Unit,
        onDecline: () -> Unit
    ) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            TextModalDialogTitle(stringResource(id = R.string.settings_logout_hint))
            // Aligning to End places the buttons at the right under the title. Decline comes
            // first, with 8dp of space after it.
            Row(
                modifier = Modifier
                    .align(Alignment.End)
                    .padding(top = 24.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                transparentButton(
                    text = stringResource(R.string.settings_logout_no),
                    modifier = Modifier.padding(end = 8.dp),
                    onClick = onDecline
                )
                transparentButton(
                    text = stringResource(R.string.settings_logout_yes),
                    onClick = onConfirm
                )
            }
        }
    }
}
