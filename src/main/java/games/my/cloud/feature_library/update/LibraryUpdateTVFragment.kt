/*
 * Shows a TV screen asking the user to update the app: an icon, a title, a subtitle and a single
 * update button that gets focus when the screen appears. Pressing the button opens this app's
 * store listing, first through a market URI, then through a web URL, and shows a toast if neither
 * can be handled. Error events from the view model go to a shared load-error handler. Destroying
 * the fragment ends the whole process.
 */
package games.my.cloud.feature_library.update

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.widget.Toast
import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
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
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.fragment.app.viewModels
import extensions.handleLoadError
import games.my.cloud.base.ui.theme.CloudColors
import games.my.cloud.base.ui.theme.CloudTheme
import games.my.cloud.base.ui.theme.TextFragmentTVTitle
import games.my.cloud.base.ui.theme.TextTVSubtitle
import games.my.cloud.base.ui.theme.primaryButton
import games.my.cloud.feature_library.R
import kotlin.system.exitProcess

class LibraryUpdateTVFragment : Hilt_LibraryUpdateTVFragment() {

    /**
     * Created lazily on first access and scoped to this fragment; handleEvents passes it to
     * handleLoadError.
     */
    override val viewModel: LibraryUpdateViewModel by viewModels()

    /**
     * Renders the layout inside the app theme with a no-op update action, so the preview button
     * does nothing.
     */
    @Preview
    @Composable
    private fun SetFragmentPreview() {
        CloudTheme {
            Surface(
                modifier = Modifier.background(CloudColors.Selected),
                color = CloudColors.Tint,
            ) {
                SetComposition {}
            }
        }
    }

    private fun onUpdateClicked() {
        // The link is built from the running app's own package name, so the store opens this app's
        // listing.
        val appPackageName = requireContext().packageName

        // The market scheme is tried first because it opens an installed store app directly.
        try {
            startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("market://details?id=$appPackageName")
                )
            )
        } catch (anfe: android.content.ActivityNotFoundException) {
            // ActivityNotFoundException means nothing handles the market scheme, so the same
            // listing is tried as an https link that a browser can open.
            try {
                startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("https://play.google.com/store/apps/details?id=$appPackageName")
                    )
                )
            } catch (e: android.content.ActivityNotFoundException) {
                // When neither link can be opened, a long toast asks for a manual update, and no
                // exception leaves the click handler.
                Toast.makeText(
                    requireContext(),
                    "Can't open google play link. Update it manually",
                    Toast.LENGTH_LONG
                )
                    .show()
            }
        }
    }

    /**
     * Connects the parameterised layout below to onUpdateClicked; the preview uses the same layout
     * with an empty lambda instead.
     */
    @Composable
    override fun SetComposition() {
        SetComposition {
            onUpdateClicked()
        }
    }

    override fun handleEvents(screenEvent: LibraryUpdateEvent) {
        when (screenEvent) {
            is LibraryUpdateEvent.Error -> handleLoadError(
                screenEvent.throwable, viewModel
            )
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Terminates the process with status 0 each time the fragment is destroyed, which also
        // happens when the host activity is recreated, for example after a configuration change.
        exitProcess(0)
    }

    @Composable
    fun SetComposition(onUpdate: () -> Unit) {
        // remember keeps one FocusRequester across recompositions, so the button and the
        // LaunchedEffect share the same instance.
        val focusRequester = remember { FocusRequester() }

        Column(
            modifier = Modifier.fillMaxWidth(),
        ) {
            // weight(1f) gives this box all the height left over after the button row, so the icon
            // and texts are centred in that space.
            Box(
                modifier = Modifier.align(Alignment.CenterHorizontally).weight(1f)
            ) {
                Column(
                    modifier = Modifier.align(Alignment.Center)
                ) {
                    Image(
                        modifier = Modifier.align(Alignment.CenterHorizontally).size(120.dp),
                        painter = painterResource(id = R.drawable.ic_install),
                        contentDescription = null,
                    )
                    TextFragmentTVTitle(
                        stringResource(id = R.string.tv_library_update_header),
                        modifier = Modifier.padding(top = 24.dp).align(Alignment.CenterHorizontally)
                    )
                    TextTVSubtitle(
                        stringResource(id = R.string.tv_library_update_header_subtitle),
                        modifier = Modifier.padding(top = 12.dp).align(Alignment.CenterHorizontally),
                    )
                }
            }
            Row(
                modifier = Modifier.align(Alignment.CenterHorizontally).padding(top = 24.dp, bottom = 55.dp)
            ) {
                // Attaching the focus requester here lets remote D-pad focus start on the update
                // button.
                primaryButton(
                    stringResource(id = R.string.message_button_update), Modifier.width(282.dp)
                        .focusRequester(focusRequester), onClick = onUpdate
                )
            }
        }

        // Keyed on Unit, this runs once when the layout enters composition, after the modifier has
        // attached the requester; requestFocus on an unattached requester would throw.
        LaunchedEffect(Unit) {
            focusRequester.requestFocus()
        }
    }
}
