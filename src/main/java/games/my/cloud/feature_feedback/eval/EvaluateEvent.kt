/*
 * Rating-screen events: three navigation targets, a feedback-send request, and an error carrying
 * its cause.
 */
package games.my.cloud.feature_feedback.eval

import games.my.cloud.base.ScreenEvent

sealed class EvaluateEvent : ScreenEvent {
    object GoToMain : EvaluateEvent()
    object GoToSuccess : EvaluateEvent()
    object GoToReasons : EvaluateEvent()
    object SendFeedback : EvaluateEvent()
    data class Error(val throwable: Throwable) : EvaluateEvent()
}
