package games.my.cloud.feature_game_open.game_card

import games.my.cloud.feature_game_open.toViewItem
import games.my.cloud.repositories.games.RepoGameLauncher
import kotlinx.coroutines.flow.FlowCollector

// Maps each emitted list of games to view items and passes the result downstream.
class ViewItemMapper<T>(private val downstream : FlowCollector<Any?>) :
	FlowCollector<List<RepoGameLauncher>> {
	/**
	 * Maps each list whole: one downstream emission per upstream list, and an empty list stays
	 * empty.
	 */
	override suspend fun emit(value: List<RepoGameLauncher>) {
		downstream.emit(value.map { it.toViewItem() })
	}
}
