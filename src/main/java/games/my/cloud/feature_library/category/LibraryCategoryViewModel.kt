/*
 * Drives a library category screen by paging one category's games and converting each repository
 * game into a grid item. Game clicks and errors reach the screen as one-time events.
 */
package games.my.cloud.feature_library.category

import android.content.res.Resources
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import androidx.paging.map
import games.my.cloud.base.BaseViewModel
import games.my.cloud.base.common_adapters.GameGridded
import games.my.cloud.base.commonmodels.GameCategoryType
import games.my.cloud.feature_library.toGriddedViewItem
import games.my.cloud.feature_library.toTitle
import games.my.cloud.repositories.games.GamesRepository
import games.my.cloud.repositories.tariff.TariffRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class LibraryCategoryViewModel internal constructor(
    private val gamesRepository: GamesRepository,
    val tariffRepository: TariffRepository,
    private val resources: Resources
) : BaseViewModel<LibraryCategoryEvent>() {

    /**
     * Turns any throwable it receives into an Error event carrying that throwable.
     */
    override val errorHandler: (Throwable) -> Unit = { throwable: Throwable ->
        _oneTimeEvents.postValue(LibraryCategoryEvent.Error(throwable))
    }

    suspend fun getGamesPagedData(type: GameCategoryType): Flow<PagingData<GameGridded>> {
        makeRepeatable(LibraryCategoryEvent.Retry)
        val origFlow = gamesRepository.getGamesPaged(type, 10)
        // Each page is converted to grid items before cachedIn binds the result to viewModelScope,
        // so collectors share loaded pages across configuration changes; each call still builds a
        // new flow.
        return origFlow.map { pagingData ->
            pagingData.map { repoGame -> repoGame.toGriddedViewItem() }
        }.cachedIn(viewModelScope)
    }

    fun getTitle(type: GameCategoryType): String = type.toTitle(resources)

    fun onGameClicked(position: Int) {
        launchCatching {
            // The tariff sync below is started only when hasTariffs reports none.
            val hasTariff = tariffRepository.hasTariffs()

            // Refresh tariffs in the background when none are known yet
            if (!hasTariff) {
                launchNoCatching {
                    tariffRepository.syncTariffs()
                }
            }

            // Posted whether or not tariffs were found, carrying just the clicked position.
            _oneTimeEvents.postValue(LibraryCategoryEvent.OnGameClicked(position))
        }
    }
}
