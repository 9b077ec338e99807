/*
 * Hosts one fragment in a plain FrameLayout and applies the superapp theme first. A new fragment
 * is shown only when the container is empty and the intent carries a "fragmentClass" extra.
 * Otherwise, or if showing throws, the activity logs the error and finishes. Back presses are
 * ignored while the hosted PresenterFragment's isPresenterRetained() returns true.
 */
package com.vk.superapp.browser.internal.ui.identity.fragments

import android.os.Bundle
import android.widget.FrameLayout
import api.request.SuperappBridgeHelper
import com.vk.superapp.browser.R
import com.vk.superapp.core.ui.FragmentHostActivity
import com.vk.superapp.core.utils.WebLogger
import ui.base.PresenterFragment
import java.io.Serializable

internal class VkIdentityActivity : FragmentHostActivity() {

    var containerId = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        // The theme is set before super.onCreate so that it applies to the views created from here
        // on.
        setTheme(SuperappBridgeHelper.internalUi.resolveTheme(SuperappBridgeHelper.uiDesign))
        super.onCreate(savedInstanceState)
        val content = FrameLayout(this).apply {
            // The container reuses an existing resource id so the fragment manager can find a
            // restored fragment in it by that id.
            id = R.id.loading_progress
        }
        containerId = content.id
        setContentView(content)
        // After recreation the fragment manager restores the old fragment, so a second one is not
        // added.
        if (supportFragmentManager.findFragmentById(containerId) == null) {
            val fragmentClass: Serializable? = intent?.getSerializableExtra("fragmentClass")
            try {
                if (fragmentClass != null) {
                    showFragment(containerId)
                } else {
                    finish()
                }
            } catch (e: Exception) {
                WebLogger.logThrowable(e)
                finish()
            }
        }
    }

    override fun onBackPressed() {
        val fragment = supportFragmentManager.findFragmentById(containerId) as? PresenterFragment<*>
        if (fragment?.isPresenterRetained() == true) return

        super.onBackPressed()
    }
}
