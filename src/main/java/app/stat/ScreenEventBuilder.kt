/*
 * Holds a screen and an action set by subclasses. Through createEvent it turns them into a
 * SakStatEvent for the StatEventSender base, which also receives the isImmediate flag.
 */
package app.stat

import app.stat.event.SakStatEvent
import com.vk.stat.sak.scheme.SchemeStatSak.EventScreen
import com.vk.stat.sak.scheme.SchemeStatSak.TypeAction
import stat.event.StatEventSender
import event.SakEvent

open class ScreenEventBuilder(isImmediate: Boolean) : StatEventSender<SakEvent>(isImmediate) {

    var screen: EventScreen? = null
    var action: TypeAction? = null

    fun setScreenAndAction(screen: EventScreen, action: TypeAction?) {
        this.screen = screen
        this.action = action
    }

    // No event is built until both the screen and the action are available
    final override fun createEvent(): SakEvent? {
        // If requireValue yields null for either field, no event is produced and createEvent
        // returns null.
        val screenValue = requireValue(screen)
            ?: return null

        val actionValue = requireValue(action)
            ?: return null

        return SakStatEvent(screenValue, actionValue, isImmediate)
    }
}
