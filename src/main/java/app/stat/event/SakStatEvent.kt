/*
 * Describes a statistics event by its screen and action type, and always reports itself as
 * enabled.
 */
package app.stat.event

import com.vk.stat.sak.scheme.SchemeStatSak.EventScreen
import com.vk.stat.sak.scheme.SchemeStatSak.TypeAction

import event.SakEvent

data class SakStatEvent(
    val screen: EventScreen,
    val event: TypeAction,
    override val storeImmediately: Boolean
) : SakEvent {

    override val isEnabled: Boolean
        get() = true

}
