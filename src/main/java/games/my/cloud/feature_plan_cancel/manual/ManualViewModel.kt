/*
 * Loads what a plan-cancel screen shows: tariff cards, a two-colour discount gradient and three
 * launcher entries, each exposed as LiveData or a read-only StateFlow. The entry point is
 * loadTariffs. It starts the launcher lookup, syncs tariffs, picks and filters a tariff list, then
 * maps that list to cards against the user's current tariff. Errors raised in launched work reach
 * errorHandler, which turns them into an Error event.
 */
package games.my.cloud.feature_plan_cancel.manual

import android.content.res.Resources
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import games.my.cloud.base.BaseViewModel
import games.my.cloud.feature_tariff.adapters.TariffCardItem
import games.my.cloud.feature_tariff.toTariffViewItems
import games.my.cloud.repositories.games.GamesRepository
import games.my.cloud.repositories.games.RepoGameFull
import games.my.cloud.repositories.tariff.RepoTariff
import games.my.cloud.repositories.tariff.TariffRepository
import games.my.cloud.userrepository.user.UserRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class ManualViewModel(
    private val userRepository: UserRepository,
    private val tariffRepository: TariffRepository,
    private val gamesRepository: GamesRepository,
    private val resources: Resources,
): BaseViewModel<ManualEvent>() {

    /**
     * These IDs are matched against each launcher's internalGcId to pick the three launcher
     * entries.
     */
    companion object {
        private const val ALL_LAUNCHERS_INTERNAL_GC_ID = "0.2003198"
        private const val STEAM_INTERNAL_GC_ID = "0.2002443"
        private const val VIRTUAL_PC_INTERNAL_GC_ID = "0.2015750"
    }

    /**
     * Holds the tariff list that loadTariffs chose, after the promo filter is applied.
     */
    private var repoTariffs = emptyList<RepoTariff>()

    private val _tariffs = MutableLiveData<List<TariffCardItem>>()
    val tariffs: LiveData<List<TariffCardItem>> = _tariffs

    private val _discountGradient = MutableStateFlow<Pair<String, String>?>(null)
    val discountGradient: StateFlow<Pair<String, String>?> = _discountGradient

    private val _steamInfo = MutableStateFlow<RepoGameFull?>(null)
    private val _allLaunchersInfo = MutableStateFlow<RepoGameFull?>(null)
    private val _virtualPcInfo = MutableStateFlow<RepoGameFull?>(null)
    val steamInfo = _steamInfo.asStateFlow()
    val allLaunchersInfo = _allLaunchersInfo.asStateFlow()
    val virtualPcInfo = _virtualPcInfo.asStateFlow()

    /**
     * Every throwable passed here is emitted as a one-time ManualEvent.Error.
     */
    override val errorHandler: (Throwable) -> Unit = {
        _oneTimeEvents.value = ManualEvent.Error(it)
    }

    private fun getLaunchersInfo() {
        launchCatching {
            val games = gamesRepository.getAllLaunchers()
            // If the repository returns null or no launcher matches, the flow stays null, so
            // observers must handle a missing launcher.
            _steamInfo.value =
                games?.firstOrNull { g -> g.internalGcId == STEAM_INTERNAL_GC_ID }
            _allLaunchersInfo.value =
                games?.firstOrNull { g -> g.internalGcId == ALL_LAUNCHERS_INTERNAL_GC_ID }
            _virtualPcInfo.value =
                games?.firstOrNull { g -> g.internalGcId == VIRTUAL_PC_INTERNAL_GC_ID }
        }
    }

    fun loadTariffs() {
        launchCatching {
            // loadTariffs is the only caller, so the launcher entries load together with the
            // tariffs.
            getLaunchersInfo()
            tariffRepository.syncTariffs()

            // Uses the full tariff list when it has entries and falls back to the hourly tariffs
            // otherwise; for example, an empty full list and two hourly tariffs give those two.
            repoTariffs = if (tariffRepository.getAllTariffs().isNotEmpty())
                tariffRepository.getAllTariffs()
            else
                tariffRepository.getHourTariffs()

            userRepository.getBanners().let {
                // Each colour falls back to black when the banner or that colour is null, so the
                // published pair always holds two strings.
                _discountGradient.value = Pair(it?.gradientColor1 ?: "#000000", it?.gradientColor2 ?: "#000000")
            }

            // Keeps tariffs whose promo flag is null as well as false; only an explicit true (a
            // plan the server hides, cached only as a promo) hides a tariff.
            repoTariffs = repoTariffs.filter { it.promoPlan != true }

            userRepository.getCurrentTariffData().let { currentTariff ->
                val tariffItems = repoTariffs.toTariffViewItems(resources, currentTariff)
                // Cards whose id contains "mygames" are dropped here, so they never reach
                // observers of tariffs.
                _tariffs.setValue(tariffItems.filter { tariffCardItem ->
                    !tariffCardItem.id.contains("mygames") })
                tariffItems
            }
        }
    }
}
