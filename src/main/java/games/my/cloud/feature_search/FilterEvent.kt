/*
 * Defines the closed set of events a filter screen can emit: navigation targets, applying or
 * backing out, a search string that may be null, a game id, and errors.
 */
package games.my.cloud.feature_search

import games.my.cloud.base.ScreenEvent

sealed class FilterEvent : ScreenEvent {
    data class Search(val search: String?) : FilterEvent()
    data class TryGameNoAuth(val gameId: Int) : FilterEvent()
    object GoToPicker : FilterEvent()
    object GoToCurrentPlan : FilterEvent()
    object GoToLogIn : FilterEvent()
    object GoToLogOut : FilterEvent()
    object Apply : FilterEvent()
    object Back : FilterEvent()
    data class Error(val throwable: Throwable) : FilterEvent()
}
