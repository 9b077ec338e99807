/*
 * Loads the last session quality into a StateFlow and starts a tariff sync when no tariffs exist.
 * The flow holds a LastSessionQuality of two nulls until loadQuality sets it, and errors become
 * LibraryQualityEvent.Error one-time events.
 */
package games.my.cloud.feature_library.quality

import games.my.cloud.base.BaseViewModel
import games.my.cloud.repositories.tariff.TariffRepository
import games.my.cloud.userrepository.user.LastSessionQuality
import games.my.cloud.userrepository.user.UserRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class LibraryQualityViewModel(
    private val userRepository: UserRepository,
    internal val tariffRepository: TariffRepository
) : BaseViewModel<LibraryQualityEvent>() {

    override val errorHandler: (Throwable) -> Unit = { throwable ->
        _oneTimeEvents.postValue(LibraryQualityEvent.Error(throwable))
    }

    private val _qualityLiveData: MutableStateFlow<LastSessionQuality> = MutableStateFlow(
        LastSessionQuality(
            null,
            null
        )
    )
    val qualityLiveData: StateFlow<LastSessionQuality> get() = _qualityLiveData

    fun loadQuality() {
        launchCatching {
            // Init is marked repeatable while the load runs; if a later step throws,
            // clearRepeatable is not reached.
            makeRepeatable(LibraryQualityEvent.Init)
            val quality = userRepository.getLastSessionQuality()
            _qualityLiveData.value = quality
            // Sync is started only when hasTariffs is false, so once tariffs exist, later calls
            // skip it.
            if (!tariffRepository.hasTariffs()) {
                launchNoCatching { tariffRepository.syncTariffs() }
            }
            clearRepeatable()
        }
    }
}
