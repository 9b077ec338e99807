/*
 * Hosts the manual screen as a Hilt-injected fragment whose Compose content reads all of its data
 * from ManualViewModel. Creating the view first asks the view model to load tariffs, then hands
 * off to the base class. The composition observes tariffs as LiveData and three launcher infos as
 * state, and swaps a spinner for the manual view once any of them arrives. Error events from the
 * view model are routed to handleLoadError.
 */
package games.my.cloud.feature_plan_cancel.manual

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.fragment.app.viewModels

import dagger.hilt.android.AndroidEntryPoint

import extensions.handleLoadError

import games.my.cloud.base.ui.theme.CloudColors
import games.my.cloud.feature_plan_cancel.view.ManualComposeView

@AndroidEntryPoint
class ManualFragment : Hilt_ManualFragment() {
    override val viewModel: ManualViewModel by viewModels()

    @Composable
    override fun SetComposition() {
        // The empty initial list keeps tariffs non-null before the LiveData first emits.
        val tariffs by viewModel.tariffs.observeAsState(initial = listOf())
        // Each of these reads can be null until its data is loaded, which the spinner check below
        // relies on.
        val steamInfo = viewModel.steamInfo.collectAsState().value
        val allLaunchersInfo = viewModel.allLaunchersInfo.collectAsState().value
        val virtualPcInfo = viewModel.virtualPcInfo.collectAsState().value

        Box(Modifier.background(color = CloudColors.DarkBackground)) {
            // Show a spinner until at least one launcher info has been loaded
            if (steamInfo == null && allLaunchersInfo == null && virtualPcInfo == null) {
                CircularProgressIndicator(
                    modifier = Modifier.align(Alignment.Center),
                    color = CloudColors.Secondary
                )
            } else {
                // A null gradient falls back to the same black hex colour at both ends, so the
                // view always gets a pair. Navigation is nullable, so close and tariff-card clicks
                // do nothing when it is absent.
                ManualComposeView(
                    tariffs = tariffs,
                    discountGradient = viewModel.discountGradient.value ?: Pair(
                        "#000000",
                        "#000000"
                    ),
                    onClickClose = { navigation?.back() },
                    onClickTariffCard = { navigation?.navigateTo(R.id.feature_tariff) },
                    steamInfo = steamInfo,
                    allLaunchersInfo = allLaunchersInfo,
                    virtualPcInfo = virtualPcInfo
                )
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Runs on every view creation, including when the view is rebuilt on return from the back
        // stack.
        viewModel.loadTariffs()
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun handleEvents(screenEvent: ManualEvent) {
        // Error is the only ManualEvent case, so every event goes to handleLoadError together with
        // the view model.
        when (screenEvent) {
            is ManualEvent.Error -> handleLoadError(screenEvent.throwable, viewModel)
        }
    }
}
