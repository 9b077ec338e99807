package sakstat

import app.stat.ScreenEventBuilder
import event.SakEvent
import com.vk.stat.sak.scheme.SchemeStatSak.EventScreen
import com.vk.stat.sak.scheme.SchemeStatSak.TypeAction

/**
 * Builds and sends one kit event: the screen and action added, and whether it closes a session.
 */
class SakEventBuilder(isImmediate: Boolean) : ScreenEventBuilder(isImmediate) {

    var sessionCompleted = false

    fun addEvent(screen: EventScreen, action: TypeAction) = setScreenAndAction(screen, action)

    fun build(): SakEvent = checkNotNull(sendEvent())
}
