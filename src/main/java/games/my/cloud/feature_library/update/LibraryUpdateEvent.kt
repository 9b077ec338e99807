/*
 * Sealed events for both update screens; its single case carries a failure's throwable.
 */
package games.my.cloud.feature_library.update

import games.my.cloud.base.ScreenEvent

sealed class LibraryUpdateEvent : ScreenEvent {
    data class Error(val throwable: Throwable) : LibraryUpdateEvent()
}
