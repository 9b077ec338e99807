/*
 * Draws the TV screen for buying or extending a tariff. It shows a title, a web address on the
 * left and a QR code of that same address on the right, with a main button that hands OK and Back
 * presses to the caller. The caller drives the screen with the isLoading and isSuccess flags.
 * isLoading lays a dimmed spinner over the content, and isSuccess covers the content with an
 * opaque success panel whose Next button is given focus after a short delay. Two remembered
 * FocusRequesters split focus between the main button and that panel's button. The surface
 * consumes the arrow keys itself.
 */
package games.my.cloud.feature_tariff.tv.views

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.painter.BitmapPainter
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.onKeyEvent
import androidx.compose.ui.input.key.type
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.intl.Locale
import androidx.compose.ui.text.toUpperCase
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import games.my.cloud.base.BuildConfig
import games.my.cloud.base.ui.theme.CloudColors
import games.my.cloud.base.ui.theme.CloudTheme
import games.my.cloud.base.ui.theme.TextFragmentTVTitle
import games.my.cloud.base.ui.theme.TextTVDescription
import games.my.cloud.base.ui.theme.TextTVSubtitle
import games.my.cloud.base.ui.theme.primaryButton
import games.my.cloud.feature_tariff.R
import kotlinx.coroutines.delay
import qrcode.QrCodeBuilder

/**
 * hasActiveTariff picks both the default title and the main button text, while customTitle, when
 * not null, replaces only the title. The callbacks are invoked only from the key and click
 * handlers below.
 */
@Composable
internal fun BuyTariffTV(
    hasActiveTariff: Boolean,
    isLoading: Boolean,
    isSuccess: Boolean,
    onOkPressed: () -> Unit,
    onNextClick: () -> Unit,
    resetUiStates: () -> Unit,
    onBackPressed: () -> Unit,
    customTitle: String? = null
) {
    // remember keeps one requester across recompositions, so the requestFocus calls made from the
    // surface handlers always reach the button it is attached to.
    val mainButtonFocusRequester = remember { FocusRequester() }
    // Attached only while the success panel is composed, so it is requested only from the effect
    // inside that branch.
    val overlayButtonFocusRequester = remember { FocusRequester() }

    // onGloballyPositioned fires after each layout change, for example when the loading overlay
    // appears or goes away. While isSuccess is false, this pulls focus back to the main button
    // every time.
    Surface(
        modifier = Modifier
            .background(CloudColors.Background)
            .onGloballyPositioned { if (!isSuccess) mainButtonFocusRequester.requestFocus() }
            .onKeyEvent {
                // The keys listed here are consumed at surface level. Right also moves focus back
                // to the main button while the success overlay is hidden; any other key is passed on.
                when (it.key) {
                    // Left is swallowed with no action, so it goes no further than this handler.
                    Key.DirectionLeft -> true
                    Key.DirectionRight -> {
                        if (!isSuccess) mainButtonFocusRequester.requestFocus()
                        true
                    }
                    Key.DirectionUp, Key.DirectionDown -> true
                    else -> false
                }
            },
        color = CloudColors.Background
    ) {
        Column(modifier = Modifier.fillMaxSize()) {
            // customTitle wins even for an active tariff. With a null customTitle and
            // hasActiveTariff false, the first-screen title is used, and with hasActiveTariff true
            // the renew title is used.
            TextFragmentTVTitle(
                text = customTitle ?: if (!hasActiveTariff) stringResource(R.string.buy_tariff_first_screen_title)
                    else stringResource(R.string.buy_tariff_renew_title),
                modifier = Modifier
                    .align(Alignment.CenterHorizontally)
                    .padding(top = 50.dp)
            )
            // weight(1f) gives this row all the height left after the title and the button row.
            Row(modifier = Modifier.weight(1f)) {
                // This column and the QR column both take weight 1f, so they split the width
                // equally, while the separator column between them keeps only the width it needs.
                Column(
                    modifier = Modifier
                        .weight(1f)
                        .padding(top = 40.dp),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {

                    TextTVSubtitle(
                        text = stringResource(R.string.buy_tariff_first_screen_main_description),
                        modifier = Modifier.align(Alignment.CenterHorizontally)
                    )

                    Row(modifier = Modifier.padding(top = 30.dp)) {

                        TextTVDescription(
                            text = buildAnnotatedString {
                                // The link is shown without a scheme. The choice between the two
                                // addresses follows the same build flag as the QR address below,
                                // so both places must change together.
                                val defaultWebPage = stringResource(R.string.buy_tariff_settings_link)
                                val settingsWebPage = if (BuildConfig.IS_YANDEX) {
                                    stringResource(R.string.buy_tariff_settings_link_yandex)
                                } else {
                                    defaultWebPage
                                }
                                // Only a colour span is added, so the text is styled as a link but
                                // carries no click target of its own.
                                withStyle(SpanStyle(color = CloudColors.actionText)) {
                                    append(
                                        text = settingsWebPage
                                    )
                                }
                            },
                            modifier = Modifier.padding(start = 12.dp)
                        )
                    }
                }

                // Vertical separator between the link and the QR code
                Column(
                    modifier = Modifier
                        .padding(top = 40.dp, bottom = 31.dp)
                        .align(Alignment.Top)
                ) {
                    // This box and the one below both take weight 1f, so they share the column's
                    // free height equally above and below the label, forming a line, a label and a
                    // line.
                    Box(
                        modifier = Modifier
                            .weight(1f)
                            .align(Alignment.CenterHorizontally)
                            .width(1.dp)
                            .background(CloudColors.Divider)
                    )

                    // Uppercased with the current locale's casing rules rather than a fixed one.
                    TextFragmentTVTitle(
                        text = stringResource(R.string.buy_tariff_first_screen_description_text)
                            .toUpperCase(Locale.current),
                        modifier = Modifier.padding(top = 20.dp, bottom = 20.dp),
                        color = CloudColors.TextSecondary
                    )

                    Box(
                        modifier = Modifier
                            .weight(1f)
                            .align(Alignment.CenterHorizontally)
                            .width(1.dp)
                            .background(CloudColors.Divider)
                    )
                }

                Column(
                    modifier = Modifier
                        .weight(1f)
                        .padding(top = 40.dp)
                ) {
                    TextTVSubtitle(
                        text = stringResource(R.string.buy_tariff_first_screen_qr_text),
                        modifier = Modifier
                            .wrapContentHeight(align = Alignment.Top)
                            .align(Alignment.CenterHorizontally)
                    )

                    // Needed to turn the QR size from dp into the pixel count the builder expects.
                    val density = LocalDensity.current

                    // The scheme is prefixed here but not in the text link, so the QR code encodes
                    // a full URL while the screen shows the bare address.
                    val defaultQrPage = "https://" + stringResource(R.string.buy_tariff_settings_link)
                    val settingsQrPage = if (BuildConfig.IS_YANDEX) {
                        "https://" + stringResource(R.string.buy_tariff_settings_link_yandex)
                    } else {
                        defaultQrPage
                    }

                    // At density 2.0, 180 dp becomes 360f, which gives a 360×360 px image. A
                    // fractional result such as 472.5 is truncated to 472 by toInt.
                    val size = density.run { 180.dp.toPx() }.toInt()
                    // Generates the QR code image file for the settings page
                    val file = QrCodeBuilder(settingsQrPage).apply {
                        width = size
                        height = size
                    }.file()
                    // ARGB_8888 asks the decoder for full 32-bit colour instead of letting it
                    // choose a smaller format.
                    val options = BitmapFactory.Options().apply {
                        inPreferredConfig = Bitmap.Config.ARGB_8888
                    }
                    // Reads the generated file back as a Bitmap, so the QR image is shown at the
                    // pixel size chosen above.
                    val bitmap = BitmapFactory.decodeFile(file.path, options)

                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .fillMaxHeight(),
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        // The spacer has no content, so its height is just the 58 dp top padding,
                        // which pushes the QR code down.
                        Spacer(modifier = Modifier.padding(top = 58.dp))

                        // With a null contentDescription, accessibility services skip the image.
                        // The clip only rounds its corners.
                        Image(
                            painter = BitmapPainter(bitmap.asImageBitmap()),
                            contentDescription = null,
                            modifier = Modifier.clip(RoundedCornerShape(10.dp))
                        )
                    }
                }
            }

            // Placed after the weighted row, so it sits at the bottom with its natural height.
            Row(modifier = Modifier.align(Alignment.CenterHorizontally)) {
                // The bottom padding adds up to 28 dp. The text switches between buy and extend on
                // the same flag as the title.
                primaryButton(
                    text = if (!hasActiveTariff) stringResource(R.string.buy_tariff_button)
                        else stringResource(R.string.buy_tariff_extend_button),
                    modifier = Modifier
                        .padding(start = 19.dp, top = 10.dp, bottom = 18.dp + 10.dp)
                        .width(282.dp)
                        .focusable()
                        .focusRequester(focusRequester = mainButtonFocusRequester)
                        .onKeyEvent {
                            // Back runs onBackPressed on KeyDown only, and both KeyDown and
                            // KeyUp of Back are consumed here.
                            if (it.key == Key.Back) {
                                if (it.type == KeyEventType.KeyDown) onBackPressed()
                                return@onKeyEvent true
                            }
                            when {
                                // Only the KeyDown of the centre key calls onOkPressed and is
                                // consumed. Its KeyUp and all other keys return false and pass on
                                // to the surface handler, which swallows the arrows. onClick
                                // covers activation that does not come through this key handler.
                                it.type == KeyEventType.KeyDown && it.key == Key.DirectionCenter -> {
                                    onOkPressed()
                                    true
                                }
                                else -> false
                            }
                        },
                    onClick = { onOkPressed() }
                )
            }
        }

        // Declared after the main column inside the Surface, so it is drawn on top and dims
        // everything beneath it while loading.
        if (isLoading) {
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(CloudColors.Backdrop)
            ) {
                CircularProgressIndicator(
                    modifier = Modifier.align(Alignment.Center),
                    color = CloudColors.Secondary,
                    strokeWidth = 2.dp
                )
            }
        }

        // The opaque background hides the purchase content, but that content stays composed
        // underneath it.
        if (isSuccess) {
            Box(modifier = Modifier
                .fillMaxSize()
                .background(CloudColors.Background)) {

                // The 116 dp top padding places the logo and the message in the upper part of the
                // panel, clear of the Next button that is anchored at the bottom.
                Column(
                    modifier = Modifier
                        .align(Alignment.Center)
                        .fillMaxHeight()
                        .padding(top = 116.dp),
                ) {
                    Image(
                        painter = painterResource(id = games.my.cloud.base.R.drawable.ic_logo_smile),
                        contentDescription = "Success",
                        modifier = Modifier
                            .align(Alignment.CenterHorizontally)
                            .padding(bottom = 24.dp), )

                    TextFragmentTVTitle(
                        text = stringResource(R.string.buy_tariff_success),
                        modifier = Modifier.align(Alignment.CenterHorizontally),
                    )
                }

                Row(
                    modifier = Modifier
                        .align(Alignment.BottomCenter)
                        .padding(bottom = 55.dp),
                ) {
                    // Like the main button, this handler runs onNextClick only on the KeyDown of
                    // the centre key and returns false for everything else.
                    primaryButton(
                        text = stringResource(R.string.next),
                        modifier = Modifier
                            .padding(start = 10.dp, end = 10.dp)
                            .width(282.dp)
                            .focusRequester(focusRequester = overlayButtonFocusRequester)
                            .onKeyEvent {
                                // Unlike the main button, resetUiStates runs on every event of this
                                // key and the event is not consumed.
                                if (it.key == Key.Back) {
                                    resetUiStates()
                                }
                                when {
                                    it.type == KeyEventType.KeyDown && it.key == Key.DirectionCenter -> {
                                        onNextClick()
                                        true
                                    }
                                    else -> false
                                }
                            },
                        onClick = { onNextClick() }
                    )
                }
            }

            // The Unit key makes the effect run once each time the success branch enters
            // composition. It waits 300 ms before requesting focus, and leaving the success state
            // within that time cancels the wait along with the request.
            LaunchedEffect(Unit) {
                delay(300)
                overlayButtonFocusRequester.requestFocus()
            }
        }
    }
}

/**
 * Renders the screen inside CloudTheme in its first-purchase state, with no custom title, no
 * loading or success overlay, and every callback a no-op.
 */
@Composable
internal fun SetFragmentPreview() {
    CloudTheme {
        BuyTariffTV(
            hasActiveTariff = false,
            isLoading = false,
            isSuccess = false,
            onOkPressed = {},
            onNextClick = {},
            resetUiStates = {},
            onBackPressed = {}
        )
    }
}
