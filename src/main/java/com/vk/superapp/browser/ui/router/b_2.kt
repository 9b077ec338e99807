package com.vk.superapp.browser.ui.router

import android.widget.Toast
import androidx.fragment.app.Fragment
import com.vk.superapp.SuperappBrowserCore

/**
 * The router bridge the host app hands the kit at its start (ThisApp.initVK); the browser's own
 * routing (BaseBrowserSuperrappUiRouter) waits with the mini-app browser.
 */
class b_2 : StackSuperrappUiRouter<Fragment>() {

    /** The host keeps no stack of the kit's screens here. */
    override fun getCurrentFragment(): Fragment? = null

    override fun showToast(text: String) {
        Toast.makeText(SuperappBrowserCore.application, text, Toast.LENGTH_SHORT).show()
    }
}
