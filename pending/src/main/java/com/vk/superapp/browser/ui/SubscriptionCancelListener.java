/*
 * Callback for the subscription-cancel confirmation sheet. The class body only stores the browser
 * view and a Unit-typed result emitter.
 */
package com.vk.superapp.browser.ui;

import com.vk.superapp.browser.internal.ui.sheet.ConfirmSubscriptionCancelBottomSheet;

import wd.ResultEmitter;

import zd.Unit;

public final class SubscriptionCancelListener implements ConfirmSubscriptionCancelBottomSheet.Callback {
    public final VkBrowserView browserView;
    public final ResultEmitter<Unit> resultEmitter;

    public SubscriptionCancelListener(VkBrowserView vkBrowserView, ResultEmitter<Unit> resultEmitter) {
        this.browserView = vkBrowserView;
        this.resultEmitter = resultEmitter;
    }
}
