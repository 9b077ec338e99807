/*
 * Looks up the accessibility manager from the view's context; the safe cast yields null if the
 * service is missing or of another type.
 */
package com.vk.superapp.browser.ui

import android.content.Context
import android.view.accessibility.AccessibilityManager

private class AccessibilityManagerProvider(private val fragment: VkBrowserView) : Function0<AccessibilityManager?> {
    override fun invoke(): AccessibilityManager? =
        fragment.context.getSystemService(Context.ACCESSIBILITY_SERVICE) as? AccessibilityManager
}
