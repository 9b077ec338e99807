/*
 * Adapts a flow collector so that each PagingData of repository sessions is passed on as
 * PagingData of view items, built with the view model's resources.
 */
package games.my.cloud.feature_settings.sessions

import androidx.paging.PagingData
import androidx.paging.map
import games.my.cloud.adelegate.ADItem
import games.my.cloud.feature_settings.toSessionViewItem
import games.my.cloud.repositories.game_sessions.RepoGameSession
import kotlinx.coroutines.flow.FlowCollector

internal class MappedSessionsCollector(
    private val collector: FlowCollector<PagingData<ADItem>>,
    private val model: SettingsSessionsViewModel
) : FlowCollector<PagingData<RepoGameSession>> {
    override suspend fun emit(value: PagingData<RepoGameSession>) {
        // PagingData.map converts each item as its page loads, not the whole list at once.
        collector.emit(
            value.map {
                it.toSessionViewItem(model.resources)
            }
        )
    }

}
