/*
 * Hosts a single fragment in a container built in code, applying the theme resolved through
 * SuperappBridges before the base onCreate runs. On first creation it shows the fragment only when
 * the intent carries a fragmentClass extra. It finishes the activity when that extra is missing or
 * when showing the fragment throws.
 */
package com.vk.search.restore

import android.os.Bundle
import android.widget.FrameLayout
import bridges.SuperappBridges
import com.vk.superapp.core.ui.FragmentHostActivity
import com.vk.superapp.core.utils.WebLogger
import games.my.cloud.R

open class VkRestoreSearchActivity : FragmentHostActivity() {
    var containerId: Int = 0

    final override fun onCreate(savedInstanceState: Bundle?) {
        val theme = SuperappBridges.getInternalUiBridge()
            .resolveTheme(SuperappBridges.getUiDesignBridge())
        setTheme(theme)
        super.onCreate(savedInstanceState)

        // Fragment container with a fixed resource id
        val containerView = FrameLayout(this)
        containerView.id = R.id.vk_restore_search_container
        containerId = containerView.id
        setContentView(containerView)

        // After recreation from saved state the fragment manager already holds a fragment in this
        // container, so skipping here avoids adding a second one.
        if (supportFragmentManager.findFragmentById(containerId) == null) {
            val fragmentClass = intent?.getSerializableExtra("fragmentClass")

            try {
                if (fragmentClass != null) {
                    showFragment(containerId)
                } else {
                    finish()
                }
            } catch (t: Exception) {
                WebLogger.logErrorWithCause(t.toString(), t)
                finish()
            }
        }
    }
}
