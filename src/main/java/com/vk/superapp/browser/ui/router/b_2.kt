package com.vk.superapp.browser.ui.router

import android.widget.Toast
import com.vk.superapp.SuperappBrowserCore
import com.vk.superapp.bridges.SuperappUiRouterBridge

/**
 * The router bridge the host app hands the kit at its start (ThisApp.initVK); the browser's own
 * routing (BaseBrowserSuperrappUiRouter) waits with the mini-app browser.
 */
class b_2 : SuperappUiRouterBridge {

    override fun showToast(text: String) {
        Toast.makeText(SuperappBrowserCore.application, text, Toast.LENGTH_SHORT).show()
    }
}
