/*
 * Sealed screen event type whose only case wraps a Throwable.
 */
package games.my.cloud.feature_plan_cancel.manual

import games.my.cloud.base.ScreenEvent

sealed class ManualEvent : ScreenEvent {
    data class Error(val throwable: Throwable) : ManualEvent()
}
