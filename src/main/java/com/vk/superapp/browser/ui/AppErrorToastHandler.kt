/*
 * On an error from loading app info, shows a short toast with the app-info error text formatted
 * with the application's title; the exception itself is not used.
 */
package com.vk.superapp.browser.ui

import android.widget.Toast
import com.vk.superapp.api.dto.app.WebApiApplication
import com.vk.superapp.browser.R

private class AppErrorToastHandler(
    private val browserView: VkBrowserView,
    private val application: WebApiApplication
) : (Throwable) -> Unit {

    override fun invoke(ex: Throwable) {
        val message = browserView.context.resources.getString(R.string.vk_apps_get_app_info_error, application.title)
        Toast.makeText(browserView.context, message, Toast.LENGTH_SHORT).show()
    }
}
