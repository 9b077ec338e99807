/*
 * Exposes game sessions from the repository as a paging flow of view items cached in
 * viewModelScope. It also holds an empty-result flag that the screen sets and observes, and turns
 * errors into one-time Error events.
 */
package games.my.cloud.feature_settings.sessions

import android.content.res.Resources
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import games.my.cloud.adelegate.ADItem
import games.my.cloud.base.BaseViewModel
import games.my.cloud.repositories.game_sessions.GameSessionsRepository
import kotlinx.coroutines.flow.Flow

class SettingsSessionsViewModel(
    private val sessionsRepository: GameSessionsRepository,
    internal val resources: Resources,
) : BaseViewModel<SettingsSessionsEvent>() {
    /**
     * Any reported throwable becomes a one-time Error event carrying it.
     */
    override val errorHandler: (Throwable) -> Unit = {
        _oneTimeEvents.value = SettingsSessionsEvent.Error(it)
    }
    private val _resultIsEmpty = MutableLiveData(false)
    val resultIsEmpty: LiveData<Boolean> = _resultIsEmpty

    suspend fun getSessionsPagedData(): Flow<PagingData<ADItem>> {
        // Each call builds a new source flow and a new cache, so repeated calls do not share pages
        // already loaded.
        return PagedSessionsFlow(sessionsRepository.getGameSessionsPaged(), this@SettingsSessionsViewModel)
            .cachedIn(viewModelScope)
    }

    /**
     * Setting a MutableLiveData value this way must happen on the main thread.
     */
    fun sendEmptyState(empty: Boolean) {
        _resultIsEmpty.value = empty
    }
}
