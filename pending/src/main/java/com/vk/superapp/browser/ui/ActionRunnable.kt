/*
 * Runnable whose type picks the action: 0 dismisses payload as a VkBrowserView, and any other
 * value passes it to DialogShowHandler.show.
 */
package com.vk.superapp.browser.ui

import kotlin.jvm.internal.K_2

class ActionRunnable(
    @JvmField val type: Int,
    @JvmField val payload: Any
) : Runnable {

    override fun run() {
        when (type) {
            0 -> VkBrowserView.DismissHandler.dismiss(payload as VkBrowserView)
            else -> DialogShowHandler.show(payload as K_2)
        }
    }
}
