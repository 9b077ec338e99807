/*
 * Presents a repository session paging flow as a flow of view items. Collecting it collects the
 * source once, routing every emission through a MappedSessionsCollector on the caller's coroutine.
 */
package games.my.cloud.feature_settings.sessions

import androidx.paging.PagingData
import games.my.cloud.adelegate.ADItem
import games.my.cloud.repositories.game_sessions.RepoGameSession
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class PagedSessionsFlow(
    private val flow: Flow<PagingData<RepoGameSession>>,
    private val model: SettingsSessionsViewModel
) : Flow<PagingData<ADItem>> {
    override suspend fun collect(collector: FlowCollector<PagingData<ADItem>>) {
        flow.collect(MappedSessionsCollector(collector, model))
    }
}
