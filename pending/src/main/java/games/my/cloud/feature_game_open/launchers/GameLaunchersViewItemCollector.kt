/*
 * Adapts a flow collector: each emitted value is cast to a list of app DTOs, mapped item by item
 * to launcher view items, and passed downstream as one list.
 */
package games.my.cloud.feature_game_open.launchers

import games.my.cloud.feature_game_open.toViewItem
import games.my.cloud.repositories.games.AppDto
import kotlinx.coroutines.flow.FlowCollector

class GameLaunchersViewItemCollector<T>(private val upstream: FlowCollector<List<GameLaunchersViewItem>>) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        val gamesFromApi: List<AppDto> = value as List<AppDto>
        val mapped = gamesFromApi.map { it.toViewItem() }
        upstream.emit(mapped)
    }
}
