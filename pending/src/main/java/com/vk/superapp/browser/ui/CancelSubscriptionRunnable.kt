/*
 * When run, shows a confirmation bottom sheet for cancelling the given subscription, built on the
 * browser view's context with a SubscriptionCancelListener made from the same view and callback.
 */
package com.vk.superapp.browser.ui

import com.vk.superapp.api.dto.app.WebAppInfo
import com.vk.superapp.browser.internal.ui.sheet.ConfirmSubscriptionCancelBottomSheet

class CancelSubscriptionRunnable(
    private val browserView: VkBrowserView,
    private val gameSubscription: WebAppInfo,
    private val callback: wd.a_2
) : Runnable {
    override fun run() {
        ConfirmSubscriptionCancelBottomSheet(
            browserView.context,
            SubscriptionCancelListener(browserView, callback)
        ).show(gameSubscription)
    }
}
