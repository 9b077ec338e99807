/*
 * Defines the one-shot screen events for the feedback reason screen: navigation targets, loading,
 * the free-text dialog, sending, and load errors.
 */
package games.my.cloud.feature_feedback.reason

import games.my.cloud.base.ScreenEvent

sealed class ReasonEvent : ScreenEvent {
    object LoadScreen: ReasonEvent()

    object GoToMain: ReasonEvent()

    object GoToSuccess: ReasonEvent()

    object ShowOtherTextDialog: ReasonEvent()

    object SendFeedback: ReasonEvent()

    data class Error(val throwable: Throwable) : ReasonEvent()
}
