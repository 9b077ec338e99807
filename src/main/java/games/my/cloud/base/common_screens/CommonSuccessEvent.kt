/*
 * Events for common screens; only Error is defined, and it carries the throwable.
 */
package games.my.cloud.base.common_screens

import games.my.cloud.base.BaseEvent

sealed class CommonSuccessEvent : BaseEvent {
    data class Error(
        var throwable: Throwable,
    ) : CommonSuccessEvent()
}
