/*
 * Events from the success screen's view model: go back, or report an error.
 */
package games.my.cloud.feature_feedback.success

import games.my.cloud.base.ScreenEvent

sealed class SuccessEvent : ScreenEvent {
    object GoBack : SuccessEvent()
    data class Error(val throwable: Throwable) : SuccessEvent()
}
