/*
 * Shows the quality of the last session as a centred, non-fullscreen modal dialog: lost-frame
 * quality, ping and server load, then an OK button that navigates back. The server load comes from
 * the fragment arguments. Quality and ping come from the view model's state, which the fragment
 * asks to load during composition and again on an Init event. Both sources feed the parameterised
 * SetComposition, which turns each value into text, icon or colour resources through the feature's
 * extension functions. The preview passes fixed sample values to the same composable.
 */
package games.my.cloud.feature_library.quality

import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.fragment.app.viewModels
import dagger.hilt.android.AndroidEntryPoint
import extensions.handleLoadError
import games.my.cloud.base.BaseComposeModalDialog
import games.my.cloud.base.ui.theme.CloudColors
import games.my.cloud.base.ui.theme.CloudTheme
import games.my.cloud.base.ui.theme.TextDescription
import games.my.cloud.base.ui.theme.TextDialogTitle
import games.my.cloud.base.ui.theme.TextQualityPing
import games.my.cloud.base.ui.theme.transparentButton
import games.my.cloud.feature_library.R
import games.my.cloud.feature_library.pingToPingColor
import games.my.cloud.feature_library.toQualityIcon
import games.my.cloud.feature_library.toQualityText
import games.my.cloud.feature_library.toServerLoadIcon
import games.my.cloud.feature_library.toServerLoadText
import games.my.cloud.userrepository.user.LastSessionQuality
import games.my.cloud.userrepository.user.LostFrameQuality
import games.my.cloud.userrepository.user.ServerLoad

@AndroidEntryPoint
class LibraryQualityFragment : Hilt_LibraryQualityFragment<LibraryQualityEvent>() {

    /**
     * Together with the CENTER dialog type below, this makes the dialog float in the middle of the
     * screen instead of covering it.
     */
    override val isFullscreen: Boolean = false

    override val viewModel: LibraryQualityViewModel by viewModels()

    /**
     * Read once, on first access. The arguments must hold a ServerLoad parcelable under the key
     * "serverLoad". Without arguments, requireArguments throws, and without that entry the
     * non-null assertion throws when the composition first reads the value.
     */
    private val serverLoad by lazy { requireArguments().getParcelable<ServerLoad>("serverLoad")!! }

    override fun getDialogType(): BaseComposeModalDialog.DialogType =
        BaseComposeModalDialog.DialogType.CENTER

    @Composable
    override fun SetComposition() {
        // Requests the quality from the view model whenever this composable runs, so the state
        // collected below can be filled in.
        viewModel.loadQuality()
        // The collected value is force-unwrapped below, so the view model's state must already
        // hold a LastSessionQuality when this composition reads it.
        val quality by viewModel.qualityLiveData.collectAsState()
        SetComposition(
            qualityState = quality!!,
            load = serverLoad,
        )
    }

    /**
     * Wraps the content in the theme and in a tinted surface with rounded corners and padding, so
     * the preview looks like the dialog. The sample is medium lost-frame quality, a 10 ms ping and
     * high server load.
     */
    @Preview
    @Composable
    private fun SetFragmentPreview() {
        CloudTheme {
            Surface(
                modifier = Modifier
                    .background(CloudColors.Tint, RoundedCornerShape(28.dp))
                    .padding(24.dp),
                color = CloudColors.Tint
            ) {
                SetComposition(LastSessionQuality(LostFrameQuality.MEDIUM, 10), ServerLoad.HIGH)
            }
        }

    }

    /**
     * Error events go to the shared load-error handler together with the view model. Init events
     * start a new quality load.
     */
    override fun handleEvents(screenEvent: LibraryQualityEvent) {
        when (screenEvent) {
            is LibraryQualityEvent.Error -> handleLoadError(screenEvent.throwable, viewModel)
            LibraryQualityEvent.Init -> viewModel.loadQuality()
        }
    }

    /**
     * Stateless layout that takes all data as parameters, which lets the preview render it without
     * the view model or fragment arguments. The three rows share one shape: a
     * title-and-description column takes the remaining width with a 16 dp gap, and the indicator
     * sits at the right, vertically centred.
     */
    @Composable
    fun SetComposition(
        qualityState: LastSessionQuality,
        load: ServerLoad,
    ) {
        Column {
            // Quality
            Row(
                modifier = Modifier.padding(top = 16.dp)
            ) {
                Column(
                    modifier = Modifier
                        .weight(1f)
                        .padding(end = 16.dp)
                ) {
                    TextDialogTitle(
                        text = stringResource(id = R.string.quality),
                        letterSpacing = 0.15.sp
                    )
                    TextDescription(
                        text = stringResource(id = qualityState.quality.toQualityText()),
                        modifier = Modifier.padding(top = 4.dp),
                    )
                }
                Image(
                    painter = painterResource(id = qualityState.quality.toQualityIcon()),
                    contentDescription = null,
                    modifier = Modifier
                        .size(24.dp)
                        .align(Alignment.CenterVertically)
                )
            }
            Divider(
                modifier = Modifier.padding(vertical = 16.dp),
                color = CloudColors.Muted
            )

            // Ping
            Row {
                Column(
                    modifier = Modifier
                        .weight(1f)
                        .padding(end = 16.dp)
                ) {
                    TextDialogTitle(
                        text = stringResource(id = R.string.ping)
                    )
                    TextDescription(
                        text = stringResource(id = R.string.msc),
                        modifier = Modifier.padding(top = 4.dp),
                    )
                }
                // The ping is nullable. The colour mapping receives it as is, and the text falls
                // back to "--" when it is null, so a ping of 10 shows "10" while a missing ping
                // shows "--".
                val ping = qualityState.ping
                TextQualityPing(
                    color = colorResource(id = ping.pingToPingColor()),
                    modifier = Modifier.align(Alignment.CenterVertically),
                    text = ping?.toString() ?: "--",
                )
            }
            Divider(
                modifier = Modifier.padding(vertical = 16.dp),
                color = CloudColors.Muted
            )

            // Server Load
            Row {
                Column(
                    modifier = Modifier
                        .weight(1f)
                        .padding(end = 16.dp)
                ) {
                    TextDialogTitle(
                        text = stringResource(id = R.string.server_load)
                    )
                    TextDescription(
                        text = stringResource(id = load.toServerLoadText()),
                        modifier = Modifier.padding(top = 4.dp),
                    )
                }
                Image(
                    painter = painterResource(id = load.toServerLoadIcon()),
                    contentDescription = null,
                    modifier = Modifier
                        .size(24.dp)
                        .align(Alignment.CenterVertically)
                )
            }

            // Unlike the dividers between rows, this one has a larger bottom gap to separate the
            // rows from the button.
            Divider(
                color = CloudColors.Muted,
                modifier = Modifier.padding(top = 16.dp, bottom = 24.dp)
            )

            transparentButton(
                text = stringResource(id = R.string.btn_ok).uppercase(),
                modifier = Modifier.align(Alignment.End),
            ) {
                // If no navigation is attached, the safe call makes the tap do nothing.
                navigation?.back()
            }
        }
    }
}
