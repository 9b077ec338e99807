/*
 * Events the feedback text dialog reacts to: leaving it, or an error.
 */
package games.my.cloud.feature_feedback.other

import games.my.cloud.base.ScreenEvent

sealed class OtherEvent : ScreenEvent {
    object GoToMain : OtherEvent()
    data class Error(val throwable: Throwable) : OtherEvent()
}
