/*
 * Events the cancel queue dialog's view model sends, each handled in
 * CancelQueueDialog.handleEvents.
 */
package games.my.cloud.featureroot

import games.my.cloud.base.ScreenEvent

sealed class CancelQueueDialogEvent : ScreenEvent {
    data class Error(val t: Throwable): CancelQueueDialogEvent()
    object GoBack: CancelQueueDialogEvent()
    object CancelQueue: CancelQueueDialogEvent()
}
