/*
 * Runs the sign-in screen for TV devices. When the view is created, the fragment asks the view
 * model for a sign-in token. It then collects three flows from the view model: the QR code data,
 * the loading flag and the expired flag. It passes them to SetFragmentComposition, which shows the
 * code as text and as a QR image, with a loading overlay and an expired overlay drawn over it.
 * Remote-control keys move focus between the buttons and trigger the same callbacks as clicks. The
 * view model reports results through handleEvents, which either moves on to the library screen or
 * asks for a new token.
 */
package games.my.cloud.feature_auth.tv

import games.my.cloud.R
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.compose.foundation.background
import androidx.compose.foundation.focusable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.graphics.painter.BitmapPainter
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.onPreviewKeyEvent
import androidx.compose.ui.input.key.type
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.fragment.app.viewModels
import dagger.hilt.android.AndroidEntryPoint
import extensions.handleLoadError
import games.my.cloud.base.BuildConfig
import games.my.cloud.base.CloudGamesException
import games.my.cloud.base.exception.NoRegException
import games.my.cloud.base.ui.theme.CloudColors
import games.my.cloud.base.ui.theme.CloudTheme
import games.my.cloud.base.ui.theme.TextFragmentTVTitle
import games.my.cloud.base.ui.theme.TextTVAuthCode
import games.my.cloud.base.ui.theme.TextTVSection
import games.my.cloud.base.ui.theme.TextTVSectionPlans
import games.my.cloud.base.ui.theme.TextTVSectionTitle
import games.my.cloud.base.ui.theme.primaryButton
import games.my.cloud.base.ui.theme.secondaryButton
import games.my.cloud.interfaces.BaseNavigation
import games.my.cloud.userrepository.auth.AuthTVInitRepo
import qrcode.QrCodeBuilder
import state.rememberCollectedState

/**
 * Hilt-injected fragment. The overrides of viewModel, SetComposition and handleEvents are how the
 * generated base class plugs into this screen.
 */
@AndroidEntryPoint
class AuthTVFragment :
    Hilt_AuthTVFragment() {

    /**
     * A fragment-scoped view model. The same instance supplies the state flows and receives every
     * getTVToken call, whether it comes from the lifecycle, the buttons or the events.
     */
    override val viewModel: AuthTVViewModel by viewModels()

    @Composable
    override fun SetComposition() {
        // Each flow becomes Compose state with a starting value. Until the first emission, the
        // screen shows no code, a spinner and no error overlay (null, true, false).
        val qrCode by rememberCollectedState(viewModel.qrCodeState, null)
        val isLoading by rememberCollectedState(viewModel.loadingState, true)
        val isExpired by rememberCollectedState(viewModel.expiredState, false)

        // Repeat and refresh both request a new token. Back goes through the nullable navigation,
        // so nothing happens when navigation is absent.
        SetFragmentComposition(
            qrCode = qrCode,
            isLoading = isLoading,
            isExpired = isExpired,
            onBackClick = { navigation?.back() },
            onRepeatClick = { viewModel.getTVToken() },
            onRefreshClick = { viewModel.getTVToken() }
        )
    }

    /**
     * Holds no state of its own: all data and callbacks come in as parameters. The preview below
     * relies on this to render fixed values without a view model.
     */
    @Composable
    fun SetFragmentComposition(
        qrCode: AuthTVInitRepo?,
        isLoading: Boolean,
        isExpired: Boolean,
        onBackClick: () -> Unit,
        onRepeatClick: () -> Unit,
        onRefreshClick: () -> Unit,
    ) {
        // Remembered so the same requester objects stay attached to their buttons across
        // recompositions. The primary requester is attached to the refresh button and to the retry
        // button. The secondary one is attached only to the back button in the expired overlay.
        val focusRequesterPrimary = remember {
            FocusRequester()
        }

        val focusRequesterSecondary = remember {
            FocusRequester()
        }

        // The root Box stacks three layers in order: the main column, the loading overlay and the
        // expired overlay. A later child draws on top of an earlier one.
        Box(modifier = Modifier
            .background(color = CloudColors.Backdrop)
            .onGloballyPositioned {
                // This callback runs whenever the root's layout position is reported. Focus goes
                // to a primary-requester button on first layout and again after later layout
                // passes.
                focusRequesterPrimary.requestFocus()
            }
            .onPreviewKeyEvent {
                // Preview handlers see keys before the focused children. Left and right are
                // handled only while expired: left goes to the back button and right to the retry
                // button. Both branches return true for key down and key up alike, so default
                // focus movement never gets these keys.
                when {
                    isExpired && Key.DirectionLeft == Key(it.nativeKeyEvent.keyCode) -> {
                        focusRequesterSecondary.requestFocus()
                        true
                    }

                    isExpired && Key.DirectionRight == Key(it.nativeKeyEvent.keyCode) -> {
                        focusRequesterPrimary.requestFocus()
                        true
                    }

                    // Back is consumed on both key down and key up but acts only on key down, so
                    // one press acts once. For example, when expired it calls onRepeatClick, which
                    // asks for a new token. Otherwise it navigates back directly, not through
                    // onBackClick.
                    Key.Back == Key(it.nativeKeyEvent.keyCode) -> {
                        if (it.type == KeyEventType.KeyDown) {
                            if (isExpired) {
                                onRepeatClick.invoke()
                            } else {
                                navigation?.back()
                            }
                        }
                        true
                    }

                    else -> false
                }
            }) {
            // Vertical layout: a title, then a three-part row (code instructions, divider, QR),
            // then the refresh button.
            Column(
                modifier = Modifier.fillMaxSize(),
            ) {
                TextFragmentTVTitle(
                    text = stringResource(R.string.fragment_auth_qr_box),
                    modifier = Modifier
                        .align(Alignment.CenterHorizontally)
                        .padding(top = 50.dp)
                )
                Row(modifier = Modifier.fillMaxWidth()) {
                    Column(
                        modifier = Modifier
                            .weight(1f)
                            .padding(top = 60.dp)
                    ) {
                        TextTVSectionTitle(
                            text = stringResource(R.string.fragment_auth_instruction_title_one),
                            modifier = Modifier.align(Alignment.CenterHorizontally)
                        )
                        Row(modifier = Modifier.padding(top = 30.dp)) {
                            Image(
                                painter = painterResource(id = R.drawable.ic_tv_qrcode),
                                contentDescription = null,
                                modifier = Modifier
                                    .padding(start = 48.dp)
                                    .size(20.dp)
                            )
                            // The label is chosen by overwriting in order. It starts with the
                            // default string, then the model-list match, then the first build
                            // flag, then the second. If several match, the last one checked wins.
                            var tvName = stringResource(R.string.fragment_auth_instruction_box_tv)
                            // Build.MODEL must match a list entry exactly, including case. The
                            // same list appears again for the link below, so the label and the
                            // link agree only while both lists stay identical.
                            if (listOf(
                                    "MIBOX3",
                                    "MIBOX4",
                                    "MiTV-AESP0",
                                    "MiTV-AXSO0",
                                    "MiTV-AXSO1",
                                    "MiTV-AXSO2",
                                    "MiTV-AYFR0",
                                    "MiTV-MOOQ0",
                                    "MiTV-MOOQ1",
                                    "MiTV-MOOQ2",
                                    "MiTV-MOOQ3",
                                    "MiTV-MSSP0",
                                    "MiTV-MSSP1",
                                    "MiTV-MSSP2",
                                    "MiTV-MSSP3",
                                ).contains(Build.MODEL)
                            ) {
                                tvName = stringResource(R.string.fragment_auth_instruction_box_mi)
                            }
                            if (BuildConfig.IS_YANDEX) {
                                tvName = stringResource(R.string.fragment_auth_instruction_box_yandex)
                            }
                            if (BuildConfig.IS_SBER) {
                                tvName = stringResource(R.string.fragment_auth_instruction_box_sber)
                            }

                            // The sentence is built from three resource strings, with the chosen
                            // device label in the accent colour between them.
                            val instruction = buildAnnotatedString {
                                append(stringResource(id = R.string.fragment_auth_instruction_box_args))
                                withStyle(style = SpanStyle(color = CloudColors.Accent)) {
                                    append(tvName)
                                }
                                append(stringResource(id = R.string.fragment_auth_instruction_box_args_qr))
                            }
                            TextTVSectionPlans(
                                text = instruction,
                                modifier = Modifier
                                    .padding(start = 12.dp)
                                    .weight(1f)
                            )
                        }
                        Row(modifier = Modifier.padding(top = 20.dp)) {
                            Image(
                                painter = painterResource(id = R.drawable.ic_tv_phone),
                                contentDescription = null,
                                modifier = Modifier
                                    .padding(start = 48.dp)
                                    .size(20.dp)
                            )
                            TextTVSection(
                                text = stringResource(id = R.string.fragment_auth_instruction_two),
                                modifier = Modifier
                                    .padding(start = 12.dp)
                                    .weight(1f)
                            )
                        }
                        // The code is shown as text. It falls back to an empty string when the
                        // repo or its field is null, so the text slot keeps its place in the
                        // layout.
                        val code = qrCode?.qrCode

                        TextTVAuthCode(
                            text = code ?: "",
                            modifier = Modifier
                                .padding(
                                    start = 80.dp,
                                    top = 11.dp
                                )
                        )

                        TextTVSection(
                            text = stringResource(id = R.string.fragment_auth_or),
                            modifier = Modifier.padding(
                                start = 48.dp,
                                top = 30.dp
                            )
                        )
                    }
                    // The middle column draws the divider: two vertical lines, each 1dp wide and
                    // 100dp tall, with the "or" label between them.
                    Column(
                        modifier = Modifier
                            .padding(top = 60.dp, bottom = 0.dp)
                            .align(Alignment.Top)
                    ) {
                        Box(
                            modifier = Modifier
                                .height(100.dp)
                                .align(Alignment.CenterHorizontally)
                                .width(1.dp)
                                .background(color = CloudColors.Divider)
                        )
                        TextFragmentTVTitle(
                            text = stringResource(R.string.fragment_auth_or_divider),
                            modifier = Modifier.padding(top = 20.dp, bottom = 20.dp),
                            color = CloudColors.TextSecondary
                        )
                        Box(
                            modifier = Modifier
                                .height(100.dp)
                                .align(Alignment.CenterHorizontally)
                                .width(1.dp)
                                .background(color = CloudColors.Divider)
                        )
                    }
                    Column(
                        modifier = Modifier
                            .weight(1f)
                            .padding(top = 60.dp)
                    ) {
                        TextTVSectionTitle(
                            text = stringResource(R.string.fragment_auth_instruction_title_two),
                            modifier = Modifier
                                .wrapContentHeight(Alignment.Top)
                                .align(Alignment.CenterHorizontally)
                        )
                        TextTVSection(
                            text = stringResource(id = R.string.fragment_auth_signature),
                            modifier = Modifier
                                .padding(start = 12.dp, top = 25.dp)
                                .align(Alignment.CenterHorizontally)
                                .widthIn(max = 265.dp),
                            align = TextAlign.Center
                        )
                        // Density is read from the composition so the QR size in pixels follows
                        // the current screen.
                        val density = LocalDensity.current
                        val code = qrCode?.qrCode
                        // The QR image is built only when a code exists. Before that, this slot
                        // shows only the text around it.
                        code?.let {
                            // The link follows the same order as the label: the base path, then
                            // the model-list path, then each flag-specific path. The last match
                            // wins, and the code is always added as the query value.
                            var url = "https://play.service.example/tv?code=$code"
                            if (listOf(
                                    "MIBOX3",
                                    "MIBOX4",
                                    "MiTV-AESP0",
                                    "MiTV-AXSO0",
                                    "MiTV-AXSO1",
                                    "MiTV-AXSO2",
                                    "MiTV-AYFR0",
                                    "MiTV-MOOQ0",
                                    "MiTV-MOOQ1",
                                    "MiTV-MOOQ2",
                                    "MiTV-MOOQ3",
                                    "MiTV-MSSP0",
                                    "MiTV-MSSP1",
                                    "MiTV-MSSP2",
                                    "MiTV-MSSP3",
                                ).contains(Build.MODEL)
                            ) {
                                url = "https://play.service.example/tv/xiaomi?code=$code"
                            }

                            if (BuildConfig.IS_YANDEX) {
                                url = "https://play.service.example/tv/yandex?code=$code"
                            }

                            if (BuildConfig.IS_SBER) {
                                url = "https://play.service.example/tv/sber?code=$code"
                            }

                            // Converts 124dp to pixels and drops the fraction. At density 2.0 this
                            // gives 248 px; at density 1.5 it gives 186 px.
                            val qrSize = with(density) { 124.dp.toPx() }.toInt()

                            // The builder is given the link and a square size. Its file() result
                            // supplies the path that is decoded into a bitmap below.
                            val file = QrCodeBuilder(url).apply {
                                width = qrSize
                                height = qrSize
                            }.file()

                            // Asks the decoder for 32-bit ARGB pixels rather than a smaller
                            // format.
                            val options = BitmapFactory.Options()
                            options.inPreferredConfig = Bitmap.Config.ARGB_8888

                            // This work sits inside the composable body. It runs again each time
                            // recomposition reaches this block with a non-null code.
                            val bitmap =
                                BitmapFactory.decodeFile(
                                    file.path,
                                    options
                                )
                            // graphicsLayer scales the drawing by 1.15 without changing the
                            // measured size. A 248 px image still takes 248 px of layout but draws
                            // at about 285 px around its centre.
                            Image(
                                painter = BitmapPainter(bitmap.asImageBitmap()),
                                contentDescription = null,
                                modifier = Modifier
                                    .padding(top = 20.dp)
                                    .align(Alignment.CenterHorizontally)
                                    .clip(RoundedCornerShape(10.dp))
                                    .graphicsLayer(scaleX = 1.15f, scaleY = 1.15f)
                            )
                        }
                        // This "or" label sits under the QR image or, when there is no code,
                        // directly under the signature text.
                        TextTVSection(
                            text = stringResource(id = R.string.fragment_auth_or),
                            modifier = Modifier
                                .padding(top = 19.dp)
                                .align(Alignment.CenterHorizontally),
                            align = TextAlign.Center
                        )
                    }
                }
                // The refresh button carries the primary requester, so it has focus while the
                // screen is not expired.
                val refreshButton = stringResource(id = R.string.fragment_auth_refresh_qr)
                primaryButton(
                    text = refreshButton,
                    modifier = Modifier
                        .padding(top = 18.dp, bottom = 18.dp)
                        .width(282.dp)
                        .align(Alignment.CenterHorizontally)
                        .focusable()
                        .focusRequester(focusRequesterPrimary)
                        .onPreviewKeyEvent {
                            // The D-pad centre key is handled explicitly on key down and calls the
                            // refresh callback. onClick is wired to the same callback for other
                            // click sources. Returning true stops the key down from travelling
                            // further.
                            if (it.type == KeyEventType.KeyDown && Key.DirectionCenter == Key(
                                    it.nativeKeyEvent.keyCode
                                )
                            ) {
                                onRefreshClick.invoke()
                                true
                            } else {
                                false
                            }
                        },
                    onClick = onRefreshClick
                )
            }
            // While loading, a full-screen scrim with a centred spinner covers the content. It
            // does not remove the buttons beneath it from the layout.
            if (isLoading) {
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .background(color = CloudColors.Scrim)
                ) {
                    CircularProgressIndicator(
                        modifier = Modifier.align(Alignment.Center),
                        color = CloudColors.Highlight,
                        strokeWidth = 2.dp
                    )
                }
            }
            // The expired overlay is the last child of the root, so if loading and expired are
            // both true, this layer draws on top.
            if (isExpired) {
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .background(color = CloudColors.Scrim)
                ) {
                    TextFragmentTVTitle(
                        text = stringResource(id = R.string.fragment_error_error),
                        modifier = Modifier.align(Alignment.Center)
                    )
                    // The back button is on the left and the retry button on the right. This
                    // matches the left and right key handling in the root, which moves focus to
                    // the secondary and primary requesters.
                    Row(
                        modifier = Modifier
                            .align(Alignment.BottomCenter)
                            .padding(bottom = 55.dp)
                    ) {
                        // The back button runs onBackClick when its centre key goes down or when
                        // it is clicked.
                        val buttonTextBack = stringResource(R.string.fragment_auth_back)
                        secondaryButton(
                            text = buttonTextBack,
                            modifier = Modifier
                                .padding(start = 10.dp, end = 10.dp)
                                .width(282.dp)
                                .focusable()
                                .focusRequester(focusRequesterSecondary)
                                .onPreviewKeyEvent {
                                    if (it.type == KeyEventType.KeyDown && Key.DirectionCenter == Key(
                                            it.nativeKeyEvent.keyCode
                                        )
                                    ) {
                                        onBackClick.invoke()
                                        true
                                    } else {
                                        false
                                    }
                                },
                            onClick = onBackClick
                        )

                        val buttonTextExpire = stringResource(id = R.string.fragment_error_try)
                        // The retry button is attached to focusRequesterPrimary, the same
                        // requester as the refresh button. Right-key handling and the root's focus
                        // request target this requester.
                        primaryButton(
                            text = buttonTextExpire,
                            modifier = Modifier
                                .padding(start = 10.dp, end = 10.dp)
                                .width(282.dp)
                                .focusable()
                                .focusRequester(focusRequesterPrimary)
                                .onPreviewKeyEvent {
                                    // The centre key on key down calls onRepeatClick, which the
                                    // fragment maps to a new token request.
                                    if (it.type == KeyEventType.KeyDown && Key.DirectionCenter == Key(
                                            it.nativeKeyEvent.keyCode
                                        )
                                    ) {
                                        onRepeatClick.invoke()
                                        true
                                    } else {
                                        false
                                    }
                                },
                            onClick = onRepeatClick
                        )
                    }
                }
            }
        }
    }

    /**
     * A design preview with fixed repo values and empty callbacks. It shows the normal state: not
     * loading, not expired, with a QR code drawn.
     */
    @Preview
    @Composable
    private fun SetFragmentPreview() {
        CloudTheme {
            Surface(modifier = Modifier
                .background(CloudColors.Selected),
                color = CloudColors.DarkBackground)
            {
                SetFragmentComposition(
                    qrCode = AuthTVInitRepo("qwerty", "qwerty"),
                    isLoading = false,
                    isExpired = false,
                    onBackClick = {},
                    onRepeatClick = {},
                    onRefreshClick = {}
                )
            }
        }
    }

    /**
     * The first token request starts once the view exists. Later requests come from the buttons,
     * the Back key while expired and the Repeat event.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.getTVToken()
    }

    /**
     * Errors are split by type. NoRegException and CloudGamesException go straight to the library
     * screen, and every other throwable goes to handleLoadError together with the view model.
     */
    override fun handleEvents(screenEvent: AuthTVEvent) {
        when (screenEvent) {
            is AuthTVEvent.Error -> {
                when (screenEvent.throwable) {
                    is NoRegException, is CloudGamesException -> {
                        goToLibrary()
                    }
                    else -> {
                        handleLoadError(screenEvent.throwable, viewModel)
                    }
                }
            }
            // Success does not navigate at once. The view model runs the navigation through
            // doWhenProfileReady.
            AuthTVEvent.Success -> viewModel.doWhenProfileReady { this.goToLibrary() }
            // Repeat asks for a fresh token, which goes through the same path as the initial
            // request.
            AuthTVEvent.Repeat -> {
                viewModel.getTVToken()
            }
        }
    }

    /**
     * Navigation is nullable, so when it is absent this call does nothing.
     */
    private fun goToLibrary() {
        navigation?.navigateTo(R.id.fragmentLibrary)
    }
}
