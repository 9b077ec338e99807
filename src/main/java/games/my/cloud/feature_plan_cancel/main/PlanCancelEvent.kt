/*
 * Sealed set of three screen events: cancel, success, or an error carrying its Throwable.
 */
package games.my.cloud.feature_plan_cancel.main

import games.my.cloud.base.ScreenEvent

sealed class PlanCancelEvent : ScreenEvent {
    object Cancel : PlanCancelEvent()
    data class Error(val error: Throwable) : PlanCancelEvent()
    object Success : PlanCancelEvent()
}
