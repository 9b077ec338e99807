/*
 * Shows a discount offer screen built with Compose. Once the view exists, the fragment asks its
 * view model to load values from resources, then collects five view model flows and passes them to
 * a TV or a phone layout, chosen by BuildConfig.IS_TV. Both layouts get a callback that opens the
 * tariffs screen; the TV layout also gets a back callback. Screen events reaching handleEvents
 * send errors to handleLoadError and send the two navigation events to the library or tariffs
 * destination. Every navigation call goes through a nullable navigation, so it does nothing while
 * navigation is null.
 */
package games.my.cloud.feature_library.inapp

import android.os.Bundle
import android.view.View
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.fragment.app.viewModels
import dagger.hilt.android.AndroidEntryPoint
import extensions.handleLoadError
import games.my.cloud.base.ui.theme.CloudColors
import games.my.cloud.base.ui.theme.CloudTheme
import games.my.cloud.feature_library.BuildConfig
import games.my.cloud.feature_library.R

@AndroidEntryPoint
class DiscountFragment : Hilt_DiscountFragment<DiscountEvent>() {

    /**
     * Scoped to this fragment by viewModels(); it supplies the five discount flows and loadValues
     * used below.
     */
    override val viewModel: DiscountViewModel by viewModels()

    @Preview
    @Composable
    fun DiscountFragment_Preview() {
        CloudTheme {
            SetComposition()
        }
    }

    @Composable
    override fun SetComposition() {
        val paddingStart = dimensionResource(R.dimen.padding_16)

        // Each flow is collected with a null initial value, so the first frames draw before
        // anything has loaded.
        val sharedBannerLink by viewModel.sharedBannerLink.collectAsState(initial = null)
        val discountHeader by viewModel.discountHeader.collectAsState(initial = null)
        val discountSubheader by viewModel.discountSubheader.collectAsState(initial = null)
        val discountAction by viewModel.discountAction.collectAsState(initial = null)
        val discountGradient by viewModel.discountGradient.collectAsState(initial = null)

        // Header, subheader and action fall back to empty strings while null, but the banner link
        // and gradient are passed on as possibly null.
        val header = discountHeader ?: ""
        val subheader = discountSubheader ?: ""
        val action = discountAction ?: ""

        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(color = CloudColors.DarkBackground, shape = RectangleShape)
        ) {

            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(start = paddingStart, end = paddingStart, bottom = 24.dp),
            ) {
                // The top row keeps its fixed base_line_height even on TV, where it stays empty,
                // so the content below starts at the same offset in both builds.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(dimensionResource(id = R.dimen.base_line_height)),
                    horizontalArrangement = Arrangement.End,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Only non-TV builds get the tappable up arrow that calls back(); TV builds
                    // pass that action into DiscountViewTV instead.
                    if (!BuildConfig.IS_TV) {
                        Image(
                            painter = painterResource(id = R.drawable.up),
                            contentDescription = "",
                            modifier = Modifier
                                .size(24.dp)
                                .clickable { navigation?.back() }
                        )
                    }
                }

                if (BuildConfig.IS_TV) {
                    // The second lambda is the back action, which only the TV layout receives.
                    DiscountViewTV(
                        { navigation?.navigateTo(R.id.fragment_tariffs) },
                        { navigation?.back() },
                        sharedBannerLink,
                        header,
                        subheader,
                        action,
                        discountGradient,
                    )
                } else {
                    DiscountView(
                        { navigation?.navigateTo(R.id.fragment_tariffs) },
                        sharedBannerLink,
                        header,
                        subheader,
                        action,
                        discountGradient,
                    )
                }
            }
        }
    }

    /**
     * Covers all three DiscountEvent subclasses. GoToLibrary passes an empty Bundle to the library
     * destination, while GoToTariffs passes no arguments.
     */
    override fun handleEvents(screenEvent: DiscountEvent) {
        when (screenEvent) {
            is DiscountEvent.Error -> handleLoadError(screenEvent.throwable, viewModel)
            DiscountEvent.GoToLibrary -> navigation?.navigateTo(R.id.fragment_library, Bundle())
            DiscountEvent.GoToTariffs -> navigation?.navigateTo(R.id.fragment_tariffs)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // This runs each time the view is created, so values load again whenever the fragment's
        // view is rebuilt. The results reach the UI through the flows collected in SetComposition.
        viewModel.loadValues(resources)
    }
}
