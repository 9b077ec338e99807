package statevents

import com.google.gson.annotations.SerializedName
import com.vk.stat.scheme.MobileOfficialAppsCoreNavStat
import com.vk.stat.scheme.SchemeStat
import event.SakEvent
import stat.event.StatEventSender

/**
 * Sends a click [event] made on [screen].
 */
class ShareSheetBuilder : StatEventSender<SakEvent>() {

    var screen: MobileOfficialAppsCoreNavStat.EventScreen? = null
    var event: SchemeStat.TypeClick? = null

    data class ClickEvent(
        @SerializedName("screen")
        val screen: MobileOfficialAppsCoreNavStat.EventScreen,
        @SerializedName("type_click")
        val click: SchemeStat.TypeClick,
        override val storeImmediately: Boolean = false,
        override val isEnabled: Boolean = true
    ) : SakEvent

    // No event is built until both the screen and the click are set
    override fun createEvent(): SakEvent? {
        val screenValue = requireValue(screen) ?: return null
        val clickValue = requireValue(event) ?: return null
        return ClickEvent(screenValue, clickValue)
    }

    fun send() {
        sendEvent()
    }
}
