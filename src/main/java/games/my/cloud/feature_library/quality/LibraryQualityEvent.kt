/*
 * Screen events for library quality: an Init marker and an Error wrapping a throwable.
 */
package games.my.cloud.feature_library.quality

import games.my.cloud.base.ScreenEvent

sealed class LibraryQualityEvent : ScreenEvent {
    object Init : LibraryQualityEvent()
    data class Error(val throwable: Throwable) : LibraryQualityEvent()
}
