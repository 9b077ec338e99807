/*
 * Defines the closed set of events for the library screen, so a when over LibraryEvent can be
 * checked for exhaustiveness. Only Error, TryGameNoAuth and OnCategoryClicked carry data; the rest
 * are singleton objects.
 */
package games.my.cloud.feature_library

import games.my.cloud.base.ScreenEvent
import games.my.cloud.base.commonmodels.GameCategoryType

sealed class LibraryEvent : ScreenEvent {
    data class Error(val throwable: Throwable) : LibraryEvent()
    object ShowBanner: LibraryEvent()
    object GoToLogIn: LibraryEvent()
    object GoToLogout: LibraryEvent()
    object Retry: LibraryEvent()
    object GoToPlans: LibraryEvent()
    object TVGoToCurrentPlan: LibraryEvent()
    object ShowInAppReview: LibraryEvent()
    object InitIS: LibraryEvent()
    data class TryGameNoAuth(val gameId: Int) : LibraryEvent()
    data class OnCategoryClicked(val category: GameCategoryType) : LibraryEvent()
    object FollowPath : LibraryEvent()
}
