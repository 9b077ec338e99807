/*
 * One-shot layout listener that positions the browser view against an anchor rectangle after a
 * layout pass. It tries top placement, then bottom, then the fallback, and then marks the view as
 * laid out.
 */
package com.vk.superapp.browser.ui

import android.app.Activity
import android.view.View
import anchor.AnchorRectProvider
import com.vk.core.util.Screen

class BrowserLayoutChangeListener(
    @JvmField val anchorRectProvider: AnchorRectProvider,
    @JvmField val browserView: VkBrowserView,
    @JvmField val activity: Activity
) : View.OnLayoutChangeListener {
    override fun onLayoutChange(
        v: View,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        oldLeft: Int,
        oldTop: Int,
        oldRight: Int,
        oldBottom: Int
    ) {
        // Unregisters first, so later layout passes don't run placement again.
        v.removeOnLayoutChangeListener(this)
        val rect = anchorRectProvider.getAnchorRect()
        // Shifts the anchor down by 4 dp before any placement is tried.
        rect.offset(0, Screen.dp(4))
        // Try each placement in turn, falling back when none fits
        if (VkBrowserView.tryAnchorTop(browserView, activity, rect) == null) {
            if (VkBrowserView.tryAnchorBottom(browserView, activity, rect) == null) {
                VkBrowserView.anchorFallback(browserView, activity, rect)
            }
        }
        browserView.layoutChanged = true
    }
}
