/*
 * Shows the current tariff on TV as a Compose layout bound to the view model's flows, and routes
 * the view model's screen events to navigation. onViewCreated starts loading through loadScreen
 * with the fragment's resources. SetComposition collects the loading, overtime, name and title
 * flows, draws CurrentTariffTV, and overlays a centered spinner during the first load.
 * handleEvents maps back, buy and repeat events to navigation or a reload, and sends errors either
 * to the library screen or to handleLoadError.
 */
package games.my.cloud.feature_tariff.tv

import android.os.Bundle
import android.view.View
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.fragment.app.viewModels
import dagger.hilt.android.AndroidEntryPoint
import extensions.handleLoadError
import games.my.cloud.base.exception.NoRegException
import games.my.cloud.base.ui.theme.CloudColors
import games.my.cloud.base.ui.theme.CloudTheme
import games.my.cloud.feature_tariff.tv.views.CurrentTariffTV

@AndroidEntryPoint
class TariffTVFragment : Hilt_TariffTVFragment<TariffTVEvent>() {

    /**
     * viewModels() scopes the view model to this fragment, so it outlives configuration changes of
     * the fragment's view.
     */
    override val viewModel: TariffTVViewModel by viewModels()

    /**
     * Renders the tariff layout with fixed sample values for the design-time preview.
     */
    @Preview
    @Composable
    private fun CurrentTariffTVPreview() {
        CloudTheme {
            CurrentTariffTV(
                isAbleToBuyOvertime = true,
                tariffName = "Some tariff",
                tariffTitleString = "About",
                onBackPressed = {},
                onBuyTimePressed = {},
                onChangeTariffPressed = {}
            )
        }
    }

    private fun goToLibrary() {
        navigation?.navigateTo(R.id.librarySampleFragment)
    }

    @Composable
    override fun SetComposition() {
        // Until the flows emit, the initial values of true show the loader and allow overtime, and
        // the empty strings keep the texts blank.
        val showLoading by viewModel.loadingState.collectAsState(initial = true)
        val firstLoad by viewModel.firstLoadingState.collectAsState(initial = true)
        val isAbleToBuyOvertime by viewModel.isAbleToBuyOvertime.collectAsState(initial = true)
        val tariffName by viewModel.tariffName.collectAsState(initial = "")
        val tariffDetails by viewModel.tariffTitleString.collectAsState(initial = "")

        // Both the buy-time and the change-tariff actions call showBuy.
        CurrentTariffTV(
            isAbleToBuyOvertime = isAbleToBuyOvertime,
            tariffName = tariffName,
            tariffTitleString = tariffDetails,
            onBackPressed = { navigation?.back() },
            onBuyTimePressed = { viewModel.showBuy() },
            onChangeTariffPressed = { viewModel.showBuy() }
        )
        // Full-screen loader is shown only while the first load is in progress
        if (showLoading && firstLoad) {
            // Drawn after CurrentTariffTV, this backdrop box covers it and the spinner sits in its
            // center.
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(CloudColors.Backdrop)
            ) {
                CircularProgressIndicator(
                    modifier = Modifier.align(Alignment.Center),
                    color = CloudColors.Secondary
                )
            }
        }
    }

    override fun handleEvents(screenEvent: TariffTVEvent) {
        when (screenEvent) {
            is TariffTVEvent.GoBack -> navigation?.back()
            is TariffTVEvent.GoToBuy -> navigation?.navigateTo(R.id.buyFragment)
            is TariffTVEvent.Error -> {
                // A NoRegException leads to the library screen instead of the load-error handling
                // used for every other throwable.
                if (screenEvent.throwable is NoRegException) {
                    goToLibrary()
                } else {
                    handleLoadError(screenEvent.throwable, viewModel)
                }
            }
            is TariffTVEvent.Repeat -> viewModel.loadScreen(resources)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Each view creation starts a load, so a view rebuilt after returning from the back stack
        // loads the screen again.
        viewModel.loadScreen(resources)
    }
}
