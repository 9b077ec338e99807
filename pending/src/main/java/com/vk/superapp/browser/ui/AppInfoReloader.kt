/*
 * No-argument callback that asks the browser view to reload the held application's info, passing
 * null.
 */
package com.vk.superapp.browser.ui

import com.vk.superapp.api.dto.app.WebApiApplication

private class AppInfoReloader(
    private val browserView: VkBrowserView,
    private val application: WebApiApplication
) : () -> Unit {

    override fun invoke() {
        browserView.reloadAppInfo(application, null)
    }
}
