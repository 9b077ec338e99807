/*
 * Shows a payment dialog that offers buying a plan on the web or paying in the app, then runs the
 * web purchase through the view model. Picking the web button switches the screen to a progress
 * view and asks the view model for a buy link. The view model's events drive navigation: OpenLink
 * opens a web view with the URL and plan id, and Success, Dismissed and Error each hand a Boolean
 * result to the previous screen and go back. The web view's Boolean result is observed between
 * onResume and onPause and passed back to the view model.
 */
package games.my.cloud.feature_tariff.buy_on_web

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.layout.onSizeChanged
import androidx.fragment.app.viewModels
import androidx.core.os.bundleOf
import dagger.hilt.android.AndroidEntryPoint
import games.my.cloud.base.BuildConfig
import games.my.cloud.base.ui.theme.CloudColors
import games.my.cloud.base.ui.theme.CloudTheme
import games.my.cloud.base.ui.theme.TextDialogDescWhite
import games.my.cloud.base.ui.theme.TextModalDialogTitle
import games.my.cloud.base.ui.theme.primaryButton
import games.my.cloud.base.ui.theme.secondaryButton
import timber.log.Timber

@AndroidEntryPoint
internal class BuyOnWebFragment :
    Hilt_BuyOnWebFragment<BuyOnWebEvent>() {
    override val isFullscreen: Boolean
        get() = false

    override val viewModel: BuyOnWebViewModel by viewModels()

    /**
     * Lazy, so the arguments are read only on first use, once the fragment has them;
     * requireArguments throws if no bundle was set, and a missing ARG_PLAN_ID yields an empty
     * string.
     */
    private val planIdToBuy by lazy {
        requireArguments().getString("ARG_PLAN_ID", "")
    }

    /**
     * Renders the dialog in its loading state with no-op callbacks for the tooling preview;
     * nothing in the fragment calls it.
     */
    @Suppress("UnusedPrivateMember")
    @Preview
    @Composable
    private fun SetFragmentPreview() {
        CloudTheme {
            Surface(
                modifier = Modifier
                    .background(color = CloudColors.Tint, RoundedCornerShape(28.dp))
                    .padding(24.dp),
                color = CloudColors.Tint,
            ) {
                SetComposition(true, {}, {})
            }
        }
    }

    @Composable
    override fun SetComposition() {
        // The warning comes first; its web button starts the purchase below, its other button pays in the app.
        var toWeb by remember { mutableStateOf(false) }
        // While toWeb is false the two-button dialog is shown in its non-loading state; setting it
        // true recomposes into the progress view below.
        if (!toWeb) return SetComposition(false, { toWeb = true }, { viewModel.buyOnGooglePlay(planIdToBuy) })
        // The key is constant, so this runs once when the progress branch enters composition and
        // is not repeated on recomposition.
        LaunchedEffect(null) {
            viewModel.getBuyLink(planIdToBuy)
            viewModel.eventOnClickBuyTariffWeb()
        }

        Box(
            modifier = Modifier.fillMaxWidth()
        ) {
            Row(
                modifier = Modifier.align(Alignment.Center),
                verticalAlignment = Alignment.CenterVertically
            ) {
                CircularProgressIndicator(color = CloudColors.ErrorRed)
                Spacer(modifier = Modifier.width(16.dp))
                // The message shown next to the spinner while the view model works.
                TextDialogDescWhite("\u0418\u0434\u0435\u0442 \u043e\u0431\u0440\u0430\u0431\u043e\u0442\u043a\u0430 \u043f\u043b\u0430\u0442\u0435\u0436\u0430")
            }
        }
    }

    /**
     * All three outcome events write KEY_PAY_SUCCESS for the previous screen before going back,
     * and only Success writes true; when navigation is null nothing happens.
     */
    override fun handleEvents(screenEvent: BuyOnWebEvent) {
        when (screenEvent) {
            is BuyOnWebEvent.OpenLink -> {
                navigation?.navigateTo(
                    destination = R.id.webViewFragment,
                    args = bundleOf(
                        "ARG_URL" to screenEvent.url,
                        "ARG_PLAN_ID" to screenEvent.planId
                    )
                )
            }
            BuyOnWebEvent.Success -> {
                navigation?.setResultToPrevFragment(KEY_PAY_SUCCESS, true)
                navigation?.back()
            }
            BuyOnWebEvent.Dismissed -> {
                navigation?.setResultToPrevFragment(KEY_PAY_SUCCESS, false)
                navigation?.back()
            }
            is BuyOnWebEvent.Error -> {
                // The error is logged and then handled like a dismissal.
                Timber.e(screenEvent.throwable)
                navigation?.setResultToPrevFragment(KEY_PAY_SUCCESS, false)
                navigation?.back()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // The stored result is cleared before it is acted on, so the same value is not handled
        // again on a later resume; true means the user came back from the web view, false that it
        // was dismissed.
        navigation?.trackResult<Boolean>("KEY_ADD_SUCCESS")?.observe(this) {
            // destination id whose stored result is cleared
            navigation?.cleanCurrentResult<Boolean>(2131427670, "KEY_ADD_SUCCESS")
            if (it) {
                viewModel.onReturnFromWebView()
            } else {
                viewModel.onDismissWebView()
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // Drops the observer added in onResume, so each resume registers only one.
        navigation?.trackResult<Boolean>("KEY_ADD_SUCCESS")?.removeObservers(this)
    }

    @Composable
    fun SetComposition(
        isLoading: Boolean,
        onGoToWeb: () -> Unit,
        onPayHere: () -> Unit
    ) {
        // Holds the outer Box's measured size in pixels; it starts at 0x0, so the overlay has no
        // size until the first measurement arrives.
        var size by remember { mutableStateOf(IntSize(0, 0)) }
        // The overlay takes the measured size, converted from pixels to dp; for example, 720x300
        // px at density 2.0 gives 360x150 dp.
        val columnModifier = if (isLoading) {
            val density = LocalDensity.current
            Modifier
                .clickable(enabled = false) { }
                .then(
                    Modifier
                        .width(with(density) { size.width.toDp() })
                        .height(with(density) { size.height.toDp() })
                )
        } else {
            Modifier
        }
        Box(modifier = Modifier
            .onSizeChanged { size = it }) {
            Column {
                // SDK builds show a different title and hide the pay-in-game button.
                val isSdk = BuildConfig.IS_SDK
                TextModalDialogTitle(
                    stringResource(if (!isSdk) R.string.title_dialog_pay_not_supported else R.string.web_pay)
                )
                TextDialogDescWhite(
                    stringResource(R.string.description_dialog_pay_not_supported),
                    modifier = Modifier.padding(top = 16.dp),
                    maxLines = 5,
                )

                // Both buttons are disabled while loading.
                val enabled = !isLoading
                primaryButton(
                    stringResource(R.string.go_to_web),
                    modifier = Modifier
                        .padding(top = 24.dp)
                        .fillMaxWidth(),
                    enabled = enabled,
                    onClick = { onGoToWeb() }
                )
                if (!isSdk) {
                    secondaryButton(
                        stringResource(R.string.pay_in_game),
                        modifier = Modifier
                            .padding(top = 8.dp)
                            .fillMaxWidth(),
                        enabled = enabled,
                        onClick = { onPayHere() }
                    )
                }
            }
            // Drawn after the Column inside the same Box, so the spinner overlay sits on top of
            // the dialog content.
            if (isLoading) {
                Box(modifier = columnModifier) {
                    CircularProgressIndicator(
                        modifier = Modifier.align(Alignment.Center),
                        color = CloudColors.ErrorRed
                    )
                }
            }
        }
    }

    companion object {
        /**
         * The key under which the Boolean payment outcome is handed to the previous fragment.
         */
        const val KEY_PAY_SUCCESS = "KEY_PAY_SUCCESS"
    }
}
