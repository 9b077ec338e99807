package com.vk.superapp.browser.internal.cache

import app.nav.StatusNavBarConfig

/**
 * What the browser keeps of the page it shows: the launched address once the page is up ([url]),
 * whether the page's debug console may start ([debugFlag]) and the app's [data].
 */
class BrowserState {

    var url: String? = null

    var debugFlag: Boolean = false

    /** Whether the page's screen is up; the page's client tells the bridge the page is ready only then. */
    var isUiReady: Boolean = false

    /** Whether the page has become interactive; nothing marks it here (the bridge has no init call). */
    var isInteractive: Boolean = false

    /** Whether the app's settings are open, which lays the action menu's rows out for settings; nothing opens them here. */
    var isSettingsOpen: Boolean = false

    /** The app whose page the bridge serves; set when a screen shows it. */
    var appId: Long = 0

    fun currentAppId(): Long = appId

    val data = Data()

    class Data {
        var isDebugEnabled: Boolean = false

        var statusNavBarConfig: StatusNavBarConfig? = null
    }
}
