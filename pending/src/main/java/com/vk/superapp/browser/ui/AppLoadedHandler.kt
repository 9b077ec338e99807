/*
 * Applies a freshly loaded app's description to the browser view. It first copies the app's flags
 * into appState, then injects or tears down the eruda debug console in the page, and last tells
 * listeners the app has loaded when the view asks for that.
 */
package com.vk.superapp.browser.ui

import com.vk.superapp.api.dto.app.WebApiApplication
import bridges.SuperappBridges
import hosts.StaticHosts

private class AppLoadedHandler(private val browserView: VkBrowserView) : (WebApiApplication) -> Unit {
    override operator fun invoke(applicationInfo: WebApiApplication) {
        browserView.appState.setFavorite(applicationInfo.isFavorite)

        browserView.appState.setNotificationsEnabled(applicationInfo.isNotificationsEnabled)
        browserView.appState.setBadgeAllowed(applicationInfo.isBadgeAllowed)
        browserView.appState.setRecommended(applicationInfo.isRecommended)
        browserView.appState.setInstalled(applicationInfo.isInstalled)

    // With the console enabled, the script is added only if no element with id eruda_id exists, so
    // a repeated load does not inject it twice.
    if (browserView.isDebugConsoleEnabled()) {
        // The debug flag is written into the script as a literal true or false, so eruda.init runs
        // only if it was true at injection time; the theme is likewise fixed from the dark-theme
        // setting at that moment.
        val checks = browserView.browser.state.data.isDebugEnabled
        browserView.browser.runJavascript(
                """
        if (!document.getElementById('eruda_id')) {
            var script = document.createElement('script');
            script.src = 'https://${StaticHosts.host}/js/api/eruda.js';
            script.type = 'text/javascript';
            script.id = 'eruda_id';
            script.defer = true;
            script.onload = function() {
                if ($checks) {
                    eruda.init({
                        defaults: {
                            theme: '${if (SuperappBridges.getUiDesignBridge().isDarkTheme) "Dark" else "Light"}'
                        }
                    });
                }
            };
            document.getElementsByTagName('body')[0].appendChild(script);
        }
    """.trimIndent()
        )
    } else {
        // With the console disabled, a console already in the page is destroyed, and a page
        // without one is left untouched.
        browserView.browser.runJavascript("""if (document.getElementById('eruda_id')) {
    eruda.destroy();
}""")
    }

        if (browserView.notifyOnAppLoaded) {
            VkBrowserView.notifyAppLoaded(browserView)
        }
    }
}
