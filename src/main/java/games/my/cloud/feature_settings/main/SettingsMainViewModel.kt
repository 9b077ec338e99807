/*
 * Builds the settings menu, turns item clicks into one-time events and, in two-pane layouts, keeps
 * one item marked checked. loadScreen fetches the nickname, posts the list, syncs tariffs and then
 * calls loadOfferwall. loadOfferwall re-posts the list with an offerwall entry first when the user
 * settings enable it. isIntroOfferwallDone collects the intro quest and writes whether it is paid
 * to the settings store and to isOfferwallStartQuest. getSettingsList reads _shouldShowOfferwall,
 * so a list only includes the offerwall entry once that flag has been set.
 */
package games.my.cloud.feature_settings.main

import android.content.res.Resources
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.settings.AppSettingsStore
import extensions.hasTariffAnnotation
import games.my.cloud.base.BaseViewModel
import games.my.cloud.feature_settings.BuildConfig
import games.my.cloud.feature_settings.R
import games.my.cloud.feature_settings.adelegates.SettingsMainItem
import games.my.cloud.repositories.offerwall.OfferwallTasksRepository
import games.my.cloud.repositories.offerwall.TaskState
import games.my.cloud.repositories.tariff.TariffRepository
import games.my.cloud.userrepository.user.UserRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.mapNotNull

class SettingsMainViewModel(
    private val userRepository: UserRepository,
    private val tariffRepository: TariffRepository,
    private val settingsRepository: AppSettingsStore,
    private val resources: Resources,
    private val offerwallTaskRepository: OfferwallTasksRepository
) : BaseViewModel<SettingsMainEvent>() {

    companion object {
        const val SETTINGS_TARIFF = "TARIFF"
        const val SETTINGS_PAYMENTS = "PAYMENTS"
        const val SETTINGS_SESSIONS = "SESSIONS"
        const val SETTINGS_PROFILE = "PROFILE"
        const val SETTINGS_LOGOUT = "LOGOUT"
        const val SETTINGS_NOTIFICATIONS = "NOTIFICATIONS"
        const val SETTINGS_OFFERWALL = "OFFERWALL"
        const val SETTINGS_PROMOCODE = "PROMOCODE"
    }

    /**
     * Wraps any Throwable in an Error event on the one-time event stream.
     */
    override val errorHandler: (Throwable) -> Unit = { error ->
        _oneTimeEvents.postValue(SettingsMainEvent.Error(error))
    }

    private val _settingsItemsData: MutableLiveData<List<SettingsMainItem>> = MutableLiveData()
    val settingsItemsData: LiveData<List<SettingsMainItem>> = _settingsItemsData
    private val _profileName: MutableStateFlow<String> = MutableStateFlow("")
    val profileName: StateFlow<String> = _profileName.asStateFlow()

    /**
     * Starts false, and nothing here sets it back to false, so once enabled the offerwall entry
     * stays in every rebuilt list.
     */
    private val _shouldShowOfferwall: MutableStateFlow<Boolean> = MutableStateFlow(false)
    val shouldShowOfferwall: StateFlow<Boolean> = _shouldShowOfferwall.asStateFlow()

    /**
     * Null until the intro quest is first collected; after that, true while the intro quest is not
     * yet paid.
     */
    private val _isOfferwallStartQuest: MutableStateFlow<Boolean?> = MutableStateFlow(null)
    val isOfferwallStartQuest: StateFlow<Boolean?> = _isOfferwallStartQuest.asStateFlow()

    /**
     * Index of the checked item in the current list, or -1 when no item is checked.
     */
    private var lastSelectedPosition: Int = -1

    /**
     * Returns tariff, payments, sessions and notifications, with offerwall inserted at index 0
     * when the flag is set and logout appended in non-SDK builds. For example, with the offerwall
     * on in a non-SDK build the order is offerwall, tariff, payments, sessions, notifications,
     * logout, which is six items.
     */
    private suspend fun getSettingsList(): List<SettingsMainItem> {
        val tariffs = tariffRepository.getHourTariffs()
        // The tariff item's discount badge comes from the hourly tariffs fetched on each build.
        val shouldShowTariffAnnotation = hasTariffAnnotation(tariffs)
        val list = mutableListOf(
            SettingsMainItem(
                id = SETTINGS_TARIFF,
                titleRes = R.string.settings_tariff,
                iconRes = R.drawable.rocket_launch_alt,
                showDiscount = shouldShowTariffAnnotation
            ),
            SettingsMainItem(
                id = SETTINGS_PAYMENTS,
                titleRes = R.string.settings_payments,
                iconRes = R.drawable.credit_card
            ),
            SettingsMainItem(
                id = SETTINGS_SESSIONS,
                titleRes = R.string.settings_sessions,
                iconRes = R.drawable.desktop_star,
            ),
            SettingsMainItem(
                id = SETTINGS_NOTIFICATIONS,
                titleRes = R.string.notification_center_title,
                iconRes = R.drawable.bell_notification,
            ),
        )
        if (_shouldShowOfferwall.value) {
            list.add(
                0,
                SettingsMainItem(
                    id = SETTINGS_OFFERWALL,
                    titleRes = R.string.offerwall_title,
                    iconRes = R.drawable.award,
                )
            )
        }

        if (!BuildConfig.IS_SDK) {
            list.add(
                SettingsMainItem(
                    id = SETTINGS_LOGOUT,
                    titleRes = R.string.settings_logout,
                    iconRes = R.drawable.exit_arrow_right,
                )
            )
        }
        return list
    }

    fun isIntroOfferwallDone() {
        launchCatching {
            offerwallTaskRepository.getIntroQuest(skipCache = false)
                .mapNotNull { it?.run { state == TaskState.PAYED } }
                .collect {
                    settingsRepository.isIntroTaskDone = it
                    _isOfferwallStartQuest.value = !it
                }
        }
    }

    fun loadOfferwall() {
        launchCatching {
            val settings = userRepository.getSettings()
            // Only an enabled offerwall rebuilds and posts the list. A disabled one leaves the
            // flag and the list as they are.
            when (settings.isOfferwallEnabled) {
                true -> {
                    _shouldShowOfferwall.value = true
                    _settingsItemsData.postValue(getSettingsList())
                }

                false -> {}
            }
        }
    }

    fun loadScreen() {
        launchCatching {
            // The result of this getSettings call is discarded.
            launchNoCatching { userRepository.getSettings() }
            // Retries until the profile name is swapped in atomically
            var oldProfile: String
            // The name is written only if no other writer changed it since it was read; otherwise
            // the nickname is fetched again and the loop repeats.
            do {
                oldProfile = _profileName.value
                val name = userRepository.getUserProfileInfo().nickName
            } while (!_profileName.compareAndSet(expect = oldProfile, update = name))
            // The badge here is computed from getHourTariffs before syncTariffs runs.
            _settingsItemsData.postValue(getSettingsList())
            tariffRepository.syncTariffs()
            // With the offerwall enabled, this posts the list a second time with the offerwall
            // entry at index 0.
            this@SettingsMainViewModel.loadOfferwall()
            // Cleared because the newly posted list replaces the list that the stored index
            // pointed into.
            lastSelectedPosition = -1
        }
    }

    fun onSettingsItemClicked(id: String) {
        // Unknown ids post no event but still reach the selection logic below.
        when (id) {
            SETTINGS_PAYMENTS -> _oneTimeEvents.postValue(SettingsMainEvent.OnPaymentsClicked)
            SETTINGS_SESSIONS -> _oneTimeEvents.postValue(SettingsMainEvent.OnSessionsClicked)
            SETTINGS_LOGOUT -> _oneTimeEvents.postValue(SettingsMainEvent.OnLoggedOut)
            SETTINGS_TARIFF -> _oneTimeEvents.postValue(SettingsMainEvent.OnTariffClicked)
            SETTINGS_NOTIFICATIONS -> _oneTimeEvents.postValue(SettingsMainEvent.OnNotificationsClicked)
            SETTINGS_PROFILE -> _oneTimeEvents.postValue(SettingsMainEvent.OnProfileClicked)
            SETTINGS_OFFERWALL -> _oneTimeEvents.postValue(SettingsMainEvent.OnOfferwallClicked)
            SETTINGS_PROMOCODE -> _oneTimeEvents.postValue(SettingsMainEvent.OnPromocodeClicked)
            else -> Unit
        }

        // Single-pane layouts return here, so checked flags and lastSelectedPosition change only
        // in two-pane mode.
        if (!resources.getBoolean(R.bool.use_two_pane)) {
            return
        }

        // Nothing happens if no list has been posted yet.
        val items = _settingsItemsData.value ?: return
        val mutableItems = items.toMutableList()
        val position = lastSelectedPosition
        // Unchecks the previous item by putting a copy at the same index. For example, with
        // lastSelectedPosition 2 and a click on an item at index 1, index 2 is unchecked, index 1
        // is checked and lastSelectedPosition becomes 1.
        if (position >= 0) {
            val oldSelectedItem = mutableItems[position]
            oldSelectedItem.copy(checked = false).let {
                mutableItems.removeAt(position)
                mutableItems.add(position, it)
            }
        }

        // An id that is not in the list, such as PROFILE or PROMOCODE, which getSettingsList never
        // adds, unchecks the old item but leaves lastSelectedPosition unchanged.
        mutableItems.find { it.id == id }?.let {
            val item = it.copy(checked = true)
            val newPosition = mutableItems.indexOf(it)
            lastSelectedPosition = newPosition
            mutableItems.removeAt(newPosition)
            mutableItems.add(newPosition, item)
        }

        // Assigned with value rather than postValue, so the next click reads this list at once;
        // LiveData requires this call on the main thread.
        _settingsItemsData.value = mutableItems
    }
}
