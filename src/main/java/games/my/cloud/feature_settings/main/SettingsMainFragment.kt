/*
 * Drives the main settings screen. It fills a list from the view model's LiveData, shows the
 * profile name as the title, and shows an offerwall banner drawn with Compose. Item clicks go back
 * to the view model as string keys. Pending navigation path events are turned into the same
 * clicks. handleEvents maps each SettingsMainEvent either to a navigation action or to replacing
 * the fragment in a side container. onAttach must fill planCancelPrefs before onViewCreated reads
 * it.
 */
package games.my.cloud.feature_settings.main

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.clickable
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import games.my.cloud.base.ui.theme.CloudTheme
import games.my.cloud.feature_offerwall.main.OfferwallFragment
import games.my.cloud.feature_settings.BuildConfig
import games.my.cloud.feature_settings.R
import games.my.cloud.feature_settings.adapters.SettingsMainAdapter
import games.my.cloud.feature_settings.databinding.FragmentSettingsMainBinding
import games.my.cloud.feature_settings.notifications.NotificationsSettingsFragment
import games.my.cloud.feature_settings.payments.SettingsPaymentsFragment
import games.my.cloud.feature_settings.profile.ProfileFragment
import games.my.cloud.feature_settings.sessions.SettingsSessionsFragment
import games.my.cloud.feature_settings.ui.OfferwallBannerView
import games.my.cloud.feature_settings.ui.RegularOfferwallBannerView
import games.my.cloud.feature_tariff.current.TariffCurrentFragment
import games.my.cloud.interfaces.BaseNavigation
import games.my.cloud.interfaces.PlanCancelPreferences
import games.my.cloud.interfaces.PlanCancelPreferencesGetter
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import extensions.handleLoadError

class SettingsMainFragment : Hilt_SettingsMainFragment<FragmentSettingsMainBinding, SettingsMainEvent>() {

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentSettingsMainBinding
        get() = FragmentSettingsMainBinding::inflate

    override val viewModel: SettingsMainViewModel by viewModels()

    /**
     * Set in onAttach, so it is ready before onViewCreated. Reading it before attach throws
     * UninitializedPropertyAccessException.
     */
    lateinit var planCancelPrefs: PlanCancelPreferences

    /**
     * Lazy, so the adapter and its bound viewModel reference are only created on first use in
     * onViewCreated. The instance then lives as long as the fragment, not the view.
     */
    private val adapter by lazy {
        SettingsMainAdapter(viewModel::onSettingsItemClicked)
    }

    /**
     * Fails fast with IllegalStateException if the host activity does not implement
     * PlanCancelPreferencesGetter or returns null.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The hosting activity must supply the plan cancel preferences
        planCancelPrefs = (activity as? PlanCancelPreferencesGetter)?.providePlanCancelPreferences()
            ?: throw IllegalStateException("Activity not provide PlanCancelPreferencesGetter")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.settingsList.adapter = adapter

        if (!BuildConfig.IS_SDK) {
            binding.appBarFake.setOnClickListener { viewModel.onSettingsItemClicked("PROFILE") }
        }
        binding.copyright.isVisible = !BuildConfig.IS_SDK

        viewModel.loadScreen()

        observeData()

        // Both conditions must hold. For example, shouldReturn true with the boolean resource
        // splite_is_foldable false opens nothing. When both are true, OnTariffClicked is handled
        // directly here, without passing through the view model.
        val shouldGoToTariff = planCancelPrefs.shouldReturn && resources.getBoolean(R.bool.splite_is_foldable)
        if (shouldGoToTariff) {
            handleEvents(SettingsMainEvent.OnTariffClicked)
        }
    }

    @Composable
    private fun SettingsOfferwallBanner_Intro() {
        CloudTheme {
            OfferwallBannerView(Modifier)
        }
    }

    @Composable
    private fun SettingsOfferwallBanner_Regular() {
        RegularOfferwallBannerView()
    }

    private fun observeData() {
        // Each collector below runs in the view lifecycle scope, so it is cancelled when the view
        // is destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            navigation?.apply {
                shouldUpdate.collect {
                    // A null eventToFollow means no target is set yet, so followPath is called.
                    // The two supported events replay the matching item click and then mark the
                    // path event complete. Any other event is ignored.
                    when (eventToFollow.value) {
                        null -> followPath()
                        BaseNavigation.Companion.SUPPORTED_EVENTS.SettingsMainToNotifications -> {
                            viewModel.onSettingsItemClicked("NOTIFICATIONS")
                            completePathEvent()
                        }
                        BaseNavigation.Companion.SUPPORTED_EVENTS.SettingsMainToOfferwall -> {
                            viewModel.onSettingsItemClicked("OFFERWALL")
                            completePathEvent()
                        }
                        else -> Unit
                    }
                }
            }
        }

        // Each emitted list replaces the adapter's contents entirely.
        viewModel.settingsItemsData.observe(viewLifecycleOwner, adapter::replace)

        if (!BuildConfig.IS_SDK) {
            viewLifecycleOwner.lifecycleScope.launch {
                // flowWithLifecycle collects only while the view is at least STARTED, and restarts
                // collection when it returns to that state.
                viewModel.profileName
                    .onEach { binding.title.text = it }
                    .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
                    .collect()
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            // Banner visibility follows each emission. Every true value, including repeats, calls
            // isIntroOfferwallDone again.
            viewModel.shouldShowOfferwall.collect {
                binding.offerwallBanner.isVisible = it
                if (it) viewModel.isIntroOfferwallDone()
            }
        }

        // launchWhenStarted suspends collection while the lifecycle is below STARTED instead of
        // cancelling it.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            viewModel.isOfferwallStartQuest.collect { it ->
                binding.offerwallBanner.setContent {
                    // A null value still replaces the content, leaving the banner empty. True
                    // shows the intro banner and false the regular one. Both send the "OFFERWALL"
                    // click to the view model.
                    if (it != null) {
                        if (it) {
                            OfferwallBannerView(Modifier.clickable { viewModel.onSettingsItemClicked("OFFERWALL") })
                        } else {
                            RegularOfferwallBannerView(Modifier.clickable { viewModel.onSettingsItemClicked("OFFERWALL") })
                        }
                    }
                }
            }
        }
    }

    // Shows the section in the side container when the layout has one, otherwise navigates to it
    private fun openSection(fragmentClass: Class<out Fragment>, navigationId: Int) {
        // settingSection exists only in layouts with a side container. If navigation is
        // null, nothing opens.
        binding.settingSection?.also {
                // The fragment is created by class with an empty argument bundle. No back stack
                // entry is added here, so Back does not undo the replacement.
                parentFragmentManager
                    .beginTransaction()
                    .replace(it.id, fragmentClass, bundleOf())
                    .commit()
            } ?: navigation?.navigateTo(navigationId)
    }

    /**
     * Returns Unit? because navigation may be null, in which case navigation-only events do
     * nothing. OnLoggedOut and OnPromocodeClicked always navigate and never use the side
     * container. Errors are passed to handleLoadError together with the view model.
     */
    override fun handleEvents(screenEvent: SettingsMainEvent): Unit? =
        when (screenEvent) {
            SettingsMainEvent.OnLoggedOut -> navigation?.navigateTo(R.id.action_fragment_settings_main_to_fragment_login)
            SettingsMainEvent.OnSessionsClicked -> openSection(SettingsSessionsFragment::class.java, R.id.action_fragment_settings_main_to_fragment_settings_sessions)
            SettingsMainEvent.OnPaymentsClicked -> openSection(SettingsPaymentsFragment::class.java, R.id.action_fragment_settings_main_to_fragment_settings_payments)
            SettingsMainEvent.OnProfileClicked -> openSection(ProfileFragment::class.java, R.id.action_fragment_settings_main_to_fragment_profile)
            SettingsMainEvent.OnPromocodeClicked -> navigation?.navigateTo(R.id.action_fragment_settings_main_to_fragment_promocode)
            SettingsMainEvent.OnTariffClicked -> openSection(TariffCurrentFragment::class.java, R.id.action_fragment_settings_main_to_fragment_tariff_current)
            SettingsMainEvent.OnNotificationsClicked -> openSection(NotificationsSettingsFragment::class.java, R.id.action_fragment_settings_main_to_fragment_notifications_settings)
            SettingsMainEvent.OnOfferwallClicked -> openSection(OfferwallFragment::class.java, R.id.action_fragment_settings_main_to_fragment_offerwall)
            is SettingsMainEvent.Error -> handleLoadError(screenEvent.throwable, viewModel)
        }
}
