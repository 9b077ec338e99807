package com.vk.superapp.browser.ui.router

import android.widget.Toast
import androidx.fragment.app.Fragment
import com.vk.superapp.SuperappBrowserCore
import com.vk.superapp.core.api.models.BrowserEvent

/**
 * The router bridge the host app hands the kit at its start (ThisApp.initVK): the browser's own
 * routing, as the kit's bridge methods cast it (ShowImagesAction).
 */
class b_2 : BaseBrowserSuperrappUiRouter() {

    /** The host keeps no stack of the kit's screens here. */
    override fun getCurrentFragment(): Fragment? = null

    /** The host acts on no browser event. */
    override fun handleEvent(event: BrowserEvent) = Unit

    override fun showToast(text: String) {
        Toast.makeText(SuperappBrowserCore.application, text, Toast.LENGTH_SHORT).show()
    }
}
