package com.vk.superapp.api.analytics

import com.vk.registration.funnels.RegistrationFunnelsTracker

/**
 * The sign-in funnel's state that the kit's sign-in requests carry for statistics: the screen
 * the flow started on and the one it is on now; none outside a funnel.
 */
object RegistrationStatParamsFactory {

    /** The sign-up flow the screens last chose. */
    @JvmStatic
    var flowType: RegistrationStatFlowType? = null

    /** The family app whose silent account a sign-in runs with (0: none). */
    @JvmStatic
    var providerAppId: Int = 0

    /**
     * The app and sub-app a sub-app's sign-in runs for, and that sub-app's info (0 and null: none);
     * the sub-app sign-in's result resets them.
     */
    @JvmStatic
    var appId: Int = 0

    @JvmStatic
    var subAppId: Int = 0

    @JvmStatic
    var subAppInfo: Any? = null

    fun create(): List<Pair<String, String>> {
        val state = RegistrationFunnelsTracker.screenState
        return listOfNotNull(
            state.currentFlow()?.let { "reg_flow" to it.name.lowercase() },
            state.currentScreen()?.let { "reg_screen" to it.name.lowercase() },
            providerAppId.takeIf { it != 0 }?.let { "provider_app_id" to it.toString() }
        )
    }
}
