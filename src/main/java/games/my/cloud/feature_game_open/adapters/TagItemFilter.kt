/*
 * Matches only Tag instances, selecting them from mixed ADItem lists.
 */
package games.my.cloud.feature_game_open.adapters

import games.my.cloud.adelegate.ADItem

internal object TagItemFilter : (ADItem) -> Boolean {
    override fun invoke(item: ADItem): Boolean {
        return item is Tag
    }
}
