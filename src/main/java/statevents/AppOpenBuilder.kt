package statevents

import com.google.gson.annotations.SerializedName
import com.vk.stat.scheme.MobileOfficialAppsCoreNavStat
import com.vk.stat.scheme.SchemeStat
import event.SakEvent
import stat.event.StatEventSender

/**
 * Sends the navigation event of a mini app opened from a link: the screen it opens on, the opened
 * item and the items the user came through, and whether an app already running was reopened.
 */
class AppOpenBuilder : StatEventSender<SakEvent>() {

    var params: AppOpenParams? = null
    var reopenMiniAppEvent = false

    class AppOpenParams(
        val screen: MobileOfficialAppsCoreNavStat.EventScreen,
        val item: SchemeStat.EventItem,
        val path: ArrayList<SchemeStat.TypeMiniAppItem>
    )

    data class AppOpenEvent(
        @SerializedName("screen")
        val screen: MobileOfficialAppsCoreNavStat.EventScreen,
        @SerializedName("item")
        val item: SchemeStat.EventItem,
        @SerializedName("path")
        val path: List<SchemeStat.TypeMiniAppItem>,
        @SerializedName("reopen_mini_app")
        val reopen: Boolean,
        override val storeImmediately: Boolean = false,
        override val isEnabled: Boolean = true
    ) : SakEvent

    // No event is built until the params are set
    override fun createEvent(): SakEvent? {
        val value = requireValue(params) ?: return null
        return AppOpenEvent(value.screen, value.item, value.path, reopenMiniAppEvent)
    }

    fun send() {
        sendEvent()
    }
}
