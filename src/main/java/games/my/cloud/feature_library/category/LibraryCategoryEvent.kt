/*
 * Closed set of screen events: a retry, a game click carrying its id, and an error carrying its
 * throwable.
 */
package games.my.cloud.feature_library.category

import games.my.cloud.base.ScreenEvent

sealed class LibraryCategoryEvent : ScreenEvent {

    object Retry : LibraryCategoryEvent()

    data class OnGameClicked(val gameId: Int) : LibraryCategoryEvent()

    data class Error(val throwable: Throwable) : LibraryCategoryEvent()
}
