/*
 * Shows the BuyTariffTV composable, driven by three boolean flows from the view model, and starts
 * the screen load each time the view is created. Button callbacks either go back through
 * navigation or call into the view model, depending on the launch arguments. Error events are
 * passed to handleLoadError together with the view model.
 */
package games.my.cloud.feature_tariff.tv

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.fragment.app.viewModels
import dagger.hilt.android.AndroidEntryPoint
import extensions.handleLoadError
import games.my.cloud.feature_tariff.tv.views.BuyTariffTV

@AndroidEntryPoint
class BuyTariffTVFragment : BuyTariffTVLegacyFragment() {

    override val viewModel by viewModels<BuyTariffTVViewModel>()

    /**
     * Read once, on first use; a missing argument bundle or key gives false, so OK then goes to
     * the view model.
     */
    private val onActionGoBack by lazy {
        arguments?.getBoolean("ON_ACTION_BACK") ?: false
    }

    @Composable
    override fun SetComposition() {
        // Each flow reads as false until it first emits.
        val hasActiveTariffState =
            viewModel.hasActiveTariffState.collectAsState(initial = false).value
        val loadingState = viewModel.isLoading.collectAsState(initial = false).value
        val successState = viewModel.isSuccess.collectAsState(initial = false).value

        BuyTariffTV(
            hasActiveTariff = hasActiveTariffState,
            isLoading = loadingState,
            isSuccess = successState,
            onOkPressed = {
                if (onActionGoBack) navigation?.back()
                else viewModel.onOkPressed()
            },
            onNextClick = { navigation?.back() },
            resetUiStates = {
                viewModel.resetStates()
            },
            onBackPressed = { navigation?.back() },
            customTitle = arguments?.getString("CUSTOM_TITLE_KEY")
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs on every view creation, so a recreated view loads again.
        viewModel.loadScreen()
    }

    override fun handleEvents(screenEvent: BuyTariffTVEvent) {
        // Only Error gets handled here; Repeat events are ignored.
        if (screenEvent is BuyTariffTVEvent.Error) {
            handleLoadError(screenEvent.throwable, viewModel)
        }
    }
}
