/*
 * Shows the user's current tariff plan and wires its screen actions. On view creation it may first
 * send the user home, then installs a Compose banner, sets button listeners, asks the view model
 * to load data and binds the view model's LiveData and flows to the layout. Every navigation call
 * goes through the nullable `navigation` and is skipped when it is absent. A "refresh" result is
 * watched only between onResume and onPause; a true value reloads the data. onAttach must fill the
 * plan-cancel preferences before onViewCreated reads them, and view-model events reach
 * handleEvents as navigation or reloads.
 */
package games.my.cloud.feature_tariff.current

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import dagger.hilt.android.AndroidEntryPoint
import extensions.handleLoadError
import games.my.cloud.base.ui.theme.CloudColors
import games.my.cloud.base.ui.theme.CloudTheme
import games.my.cloud.base.ui.theme.angledGradientBackground
import games.my.cloud.feature_tariff.R
import games.my.cloud.feature_tariff.databinding.FragmentTariffCurrentBinding
import games.my.cloud.interfaces.PlanCancelPreferences
import games.my.cloud.interfaces.PlanCancelPreferencesGetter
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

@AndroidEntryPoint
class TariffCurrentFragment :
    Hilt_TariffCurrentFragment<FragmentTariffCurrentBinding, TariffCurrentEvent>() {

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentTariffCurrentBinding
        get() = FragmentTariffCurrentBinding::inflate

    override val viewModel: TariffCurrentViewModel by viewModels()

    /**
     * Set in onAttach from the host activity and first read in onViewCreated. Reading it before
     * onAttach throws UninitializedPropertyAccessException.
     */
    lateinit var planCancelPrefs: PlanCancelPreferences

    @Composable
    fun TariffCurrentBanner() {
        // The tablet flag from resources chooses the click destination and removes the side
        // padding on tablets.
        val isTablet = LocalContext.current.resources.getBoolean(R.bool.tablet)

        CloudTheme {
            // The height follows the current width in dp, not the tablet flag. A 411 dp wide
            // screen gets 64 dp, while an 800 dp or exactly 600 dp wide screen gets 44 dp.
            BoxWithConstraints(
                modifier = Modifier
                    .fillMaxWidth()
                    .clip(RoundedCornerShape(10))
                    .angledGradientBackground(CloudColors.PrimaryGradient)
                    .height(if (LocalConfiguration.current.screenWidthDp < 600) 64.dp else 44.dp)
                    .clickable {
                        // These destinations match the actionTariffs click handler in
                        // onViewCreated, so the banner and the button lead to the same place.
                        if (isTablet) {
                            navigation?.navigateTo(R.id.navigation_tariff)
                        } else {
                            navigation?.navigateTo(R.id.tariff_current_to_select)
                        }
                    }
                    .padding(
                        start = if (isTablet) 0.dp else dimensionResource(R.dimen.spacing_12),
                        end = if (isTablet) 0.dp else dimensionResource(R.dimen.spacing_12)
                    ),
                contentAlignment = Alignment.Center,
                content = `ComposableSingletons$TariffCurrentFragmentKt`.adaptiveTextContent
            )
        }
    }

    @Preview
    @Composable
    fun TariffCurrentBanner_Preview() {
        CloudTheme {
            Surface() {
                TariffCurrentBanner()
            }
        }
    }

    /**
     * Nothing here sets tablet values, so this preview renders exactly like the one above on the
     * same preview device.
     */
    @Preview
    @Composable
    fun TariffCurrentBanner_Tablet_Preview() {
        CloudTheme {
            Surface {
                TariffCurrentBanner()
            }
        }
    }

    /**
     * Every LiveData observer and coroutine is tied to viewLifecycleOwner, so each stops when the
     * view is destroyed and a recreated view binds afresh.
     */
    private fun observeData() {
        // A null or empty value hides the whole group, and a null value is shown as an empty
        // string.
        viewModel.leftValue.observe(viewLifecycleOwner) { value ->
            binding.leftGroup.isVisible = !value.isNullOrEmpty()
            binding.leftValue.text = value ?: ""
        }

        viewModel.playedValue.observe(viewLifecycleOwner) { value ->
            binding.playedValue.text = value
        }

        viewModel.planName.observe(viewLifecycleOwner) { name ->
            binding.currentTitle.text = name
        }

        viewModel.planDescription.observe(viewLifecycleOwner) { desc ->
            binding.currentDescription.text = desc
        }

        // The flow is collected inside the view lifecycle scope, so collection is cancelled
        // together with the view.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.canCancelRecurrent.onEach {
                binding.actionCancel.isVisible = it
            }.collect()
        }

        viewLifecycleOwner.lifecycleScope.launch {
            // Each emission replaces the cancel button's listener, so the latest value decides how
            // the subscription is managed.
            viewModel.isGoogleSubscription.onEach { isGoogle ->
                binding.actionCancel.setOnClickListener(
                    ManageSubscriptionClickListener(isGoogle, this@TariffCurrentFragment)
                )
            }.collect()
        }

        viewModel.isPlayedVisible.observe(viewLifecycleOwner) { visible ->
            binding.playedGroup.isVisible = visible
        }

        viewModel.pickTariffRes.observe(viewLifecycleOwner) { res ->
            binding.actionTariffs.setText(res)
        }

        viewModel.isShowOverlimit.observe(viewLifecycleOwner) { visible ->
            binding.actionOverlimit.isVisible = visible
        }

        // The overlay and the spinner always change visibility together.
        viewModel.showLoader.observe(viewLifecycleOwner) {
            binding.loadingBg.isVisible = it
            binding.loading.isVisible = it
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host activity must implement the getter. Otherwise attaching fails with
        // IllegalStateException.
        planCancelPrefs = (activity as? PlanCancelPreferencesGetter)?.providePlanCancelPreferences()
            ?: throw IllegalStateException("Activity not provide PlanCancelPreferencesGetter")
    }

    override fun onPause() {
        super.onPause()
        // Drops the refresh observer so a result set while the fragment is paused does not trigger
        // a reload. onResume adds it back.
        navigation?.trackResult<Boolean>("refresh")?.removeObservers(viewLifecycleOwner)
    }

    override fun onResume() {
        super.onResume()
        // Writing false back after a reload stops the same true value from reloading again when
        // the observer is re-added on the next resume.
        navigation?.trackResult<Boolean>("refresh")?.observe(viewLifecycleOwner) { isRefresh ->
            if (isRefresh) {
                viewModel.loadScreenData()
                navigation?.setCurrentResult("refresh", false)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // When the flag is set, the user is sent home, to the desktop variant on tablets. No
        // return follows, so the rest of the setup still runs.
        if(planCancelPrefs.shouldReturn) {
            if (resources.getBoolean(R.bool.tablet)) {
                navigation?.navigateTo(R.id.navigation_home_desktop)
            } else {
                navigation?.navigateTo(R.id.navigation_home)
            }
        }

        binding.tariffCurrentComposeView.setContent {
            CloudTheme {
                Surface {
                    TariffCurrentBanner()
                }
            }
        }

        binding.navBack?.setOnClickListener { navigation?.back() }
        // swallows clicks behind the loader
        binding.loadingBg.setOnClickListener(TariffCurrentClickListener())
        // Same destinations as the banner click.
        binding.actionTariffs.setOnClickListener {
            if (resources.getBoolean(R.bool.tablet)) {
                navigation?.navigateTo(R.id.navigation_tariff)
            } else {
                navigation?.navigateTo(R.id.tariff_current_to_select)
            }
        }
        binding.actionOverlimit.setOnClickListener { viewModel.buyOverlimit() }

        // Data loading starts before the observers attach. LiveData observers added afterwards
        // still receive the latest value.
        viewModel.loadScreenData()

        observeData()
    }

    /**
     * Maps each view-model event to an action. Init repeats the same load as onViewCreated, and
     * Error hands the throwable and the view model to handleLoadError.
     */
    override fun handleEvents(screenEvent: TariffCurrentEvent) = when (screenEvent) {
        TariffCurrentEvent.GoMain -> navigation?.navigateTo(R.id.navigation_main)
        TariffCurrentEvent.Init -> viewModel.loadScreenData()
        is TariffCurrentEvent.Error -> handleLoadError(screenEvent.throwable, viewModel)
        is TariffCurrentEvent.BuyPlan -> {
            // Tablets use the desktop checkout action. For example, planId 7 is sent as
            // bundleOf("ARG_PLAN_ID" to 7).
            val action = if (resources.getBoolean(R.bool.tablet)) {
                R.id.tariff_select_desktop_to_checkout
            } else R.id.tariff_select_to_checkout
            navigation?.navigateTo(action, bundleOf("ARG_PLAN_ID" to screenEvent.planId))
        }
    }

    companion object {
        /** The loading overlay takes the clicks, so nothing under it is pressed. */
        @JvmStatic
        fun onLoadingBgClick(view: View) { }
    }
}
