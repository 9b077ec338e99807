package com.vk.superapp.browser.ui.router

import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.vk.superapp.SuperappBrowserCore
import com.vk.lifecycle.AppLifecycleDispatcher
import com.vk.superapp.core.api.models.BrowserEvent

/**
 * The router bridge the host app hands the kit at its start (ThisApp.initVK): the browser's own
 * routing, as the kit's bridge methods cast it (ShowImagesAction).
 */
class DefaultSuperappUiRouter : BaseBrowserSuperrappUiRouter() {

    /** The screen on top: the last resumed fragment of the activity in front. */
    override fun getCurrentFragment(): Fragment? =
        (AppLifecycleDispatcher.resumedActivity as? FragmentActivity)?.supportFragmentManager?.fragments?.lastOrNull { it.isResumed }

    /** The host acts on no browser event. */
    override fun handleEvent(event: BrowserEvent) = Unit

    override fun showToast(text: String) {
        Toast.makeText(SuperappBrowserCore.application, text, Toast.LENGTH_SHORT).show()
    }
}
