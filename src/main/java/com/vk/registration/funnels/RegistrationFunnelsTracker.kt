package com.vk.registration.funnels

import app.stat.ScreenEventBuilder
import app.stat.VkConnectNavigationEvent
import com.vk.stat.sak.scheme.SchemeStatSak.EventScreen
import com.vk.stat.sak.scheme.SchemeStatSak.RegistrationFieldItem
import com.vk.stat.sak.scheme.SchemeStatSak.TypeAction
import com.vk.stat.sak.scheme.SchemeStatSak.TypeRegistrationItem
import com.vk.stat.sak.scheme.SchemeStatSak.TypeVkConnectNavigationItem

/**
 * State of the sign-in funnel and the events it sends: screens are reported as navigation events,
 * actions as registration items carrying the fields stored for the current screen.
 */
object RegistrationFunnelsTracker {

    /** Code of the last failed API call; it goes out as the error of the next fail event. */
    var lastApiErrorCode: Int? = null

    /** Session of the account check the funnel is in (auth.validateAccount's sid). */
    var currentSid: String? = null

    /** Sid of the last phone validation (auth.validatePhone's sid). */
    var validatePhoneSid: String? = null

    val screenState = ScreenState()

    val fieldsStore = FieldsStore()

    class ScreenState {
        private var current: EventScreen? = null

        /** The first screen of the funnel since the last reset, or null when none was opened. */
        fun currentFlow(): EventScreen? = FunnelSession.screens.firstOrNull()

        fun currentScreen(): EventScreen? = current

        internal fun update(screen: EventScreen?, appendToList: Boolean) {
            current = screen
            if (appendToList && screen != null) FunnelSession.screens.add(screen)
        }

        internal fun clear() {
            current = null
        }
    }

    class FieldsStore {
        val screenFields = HashMap<EventScreen, ArrayList<RegistrationFieldItem>>()
        private val baseItems = ArrayList<RegistrationFieldItem>()

        /** Items sent with every event until the next reset. */
        fun addToBaseItems(items: List<RegistrationFieldItem>) {
            baseItems.removeAll { old -> items.any { it.name == old.name } }
            baseItems.addAll(items)
        }

        /**
         * The base items, then the fields stored for [screen] (or for [fallback] when [screen] has
         * none), then [items].
         */
        fun getFields(
            screen: EventScreen?,
            items: List<RegistrationFieldItem>?,
            fallback: EventScreen?,
        ): List<RegistrationFieldItem> {
            val stored = screen?.let { screenFields[it] } ?: fallback?.let { screenFields[it] }
            return baseItems + stored.orEmpty() + items.orEmpty()
        }

        internal fun put(screen: EventScreen, items: List<RegistrationFieldItem>) {
            val fields = screenFields.getOrPut(screen) { ArrayList() }
            fields.removeAll { old -> items.any { it.name == old.name } }
            fields.addAll(items)
        }

        internal fun clear() {
            screenFields.clear()
            baseItems.clear()
        }
    }

    fun trackEvent(type: TypeRegistrationItem.EventType, items: List<RegistrationFieldItem>? = null) {
        val screen = screenState.currentScreen()
        send(screen ?: EventScreen.NOWHERE, TypeRegistrationItem(type, fieldsStore.getFields(screen, items, null)))
    }

    /**
     * Like [trackEvent], sent on [screen] (else the current screen) once user [userId] has signed in;
     * the registration item holds no user field, so only the event and the screen go out.
     */
    fun trackEvent(type: TypeRegistrationItem.EventType, screen: EventScreen?, userId: Long) {
        val at = screen ?: screenState.currentScreen()
        send(at ?: EventScreen.NOWHERE, TypeRegistrationItem(type, fieldsStore.getFields(at, null, null)))
    }

    /** A tap on [screen] (else the current one), reported as [type] (else a continue tap) with [items]. */
    fun trackClick(screen: EventScreen?, type: TypeRegistrationItem.EventType?, items: List<RegistrationFieldItem>?) {
        val on = screen ?: screenState.currentScreen()
        send(on ?: EventScreen.NOWHERE, TypeRegistrationItem(type ?: TypeRegistrationItem.EventType.CONTINUE_TAP, fieldsStore.getFields(on, items, null)))
    }

    /** Like [trackEvent], with the last API error code; [defaultScreen] stands in when no screen is current. */
    fun trackFailEvent(
        items: List<RegistrationFieldItem>?,
        type: TypeRegistrationItem.EventType,
        defaultScreen: EventScreen?,
    ) {
        val screen = screenState.currentScreen() ?: defaultScreen
        val error = lastApiErrorCode?.toString()
        lastApiErrorCode = null
        send(screen ?: EventScreen.NOWHERE, TypeRegistrationItem(type, fieldsStore.getFields(screen, items, defaultScreen), error))
    }

    fun updateScreen(screen: EventScreen?, appendToList: Boolean) = screenState.update(screen, appendToList)

    /** Stores [items] as fields of [screen]; they go out with the events sent on it. */
    fun trackScreenItems(screen: EventScreen, items: List<RegistrationFieldItem>) = fieldsStore.put(screen, items)

    /** Reports going from [eventScreen] (or the current screen) to [screen], which becomes current. */
    fun trackScreenOpen(screen: EventScreen, eventScreen: EventScreen?, items: List<RegistrationFieldItem>?) {
        navigate(screen, eventScreen, items)
        updateScreen(screen, appendToList = true)
    }

    /** Reports [screen] shown over the current one (a dialog or a sheet): the screen list stays. */
    fun trackScreenEvent(screen: EventScreen, eventScreen: EventScreen?, items: List<RegistrationFieldItem>?) {
        navigate(screen, eventScreen, items)
        updateScreen(screen, appendToList = false)
    }

    /**
     * Reports [screen], a sheet, shown over [under] or else over the current screen, which stays
     * current; gives the screen it went over, to pass back to [trackScreenClosed].
     */
    fun trackScreenShown(under: EventScreen?, screen: EventScreen, items: List<RegistrationFieldItem>?): EventScreen? {
        navigate(screen, under, items)
        return under ?: screenState.currentScreen()
    }

    /** Reports [screen], a sheet, closed back to [under] (nowhere when null). */
    fun trackScreenClosed(screen: EventScreen, under: EventScreen?, items: List<RegistrationFieldItem>?) {
        items?.let { fieldsStore.put(screen, it) }
        VkConnectNavigationEvent(screen, TypeVkConnectNavigationItem.EventType.CLOSE, under ?: EventScreen.NOWHERE).sendEvent()
    }

    fun trackJalsaVelScreen(screen: EventScreen, eventScreen: EventScreen?) = trackScreenOpen(screen, eventScreen, null)

    fun reset() {
        lastApiErrorCode = null
        screenState.clear()
        fieldsStore.clear()
    }

    private fun navigate(screen: EventScreen, eventScreen: EventScreen?, items: List<RegistrationFieldItem>?) {
        items?.let { fieldsStore.put(screen, it) }
        val from = eventScreen ?: screenState.currentScreen() ?: EventScreen.NOWHERE
        VkConnectNavigationEvent(from, TypeVkConnectNavigationItem.EventType.GO, screen).sendEvent()
    }

    private fun send(screen: EventScreen, item: TypeRegistrationItem) {
        ScreenEventBuilder(true).apply { setScreenAndAction(screen, TypeAction.create(item)) }.sendEvent()
    }
}
