/*
 * Retry-purchase host for the order retry sheet. The class body only stores the browser view, a JS
 * API method type and a Unit-returning callback.
 */
package com.vk.superapp.browser.ui;

import com.vk.superapp.browser.internal.bridges.JsApiMethodType;
import com.vk.superapp.browser.internal.ui.sheet.VkOrderRetryPurchaseSheetDialog;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

public final class OrderRetryListener implements VkOrderRetryPurchaseSheetDialog.RetryPurchaseHost {
    public final VkBrowserView browserView;
    public final JsApiMethodType method;
    public final Function0<Unit> callback;

    public OrderRetryListener(VkBrowserView vkBrowserView, JsApiMethodType jsApiMethodType, Function0<Unit> function0) {
        this.browserView = vkBrowserView;
        this.method = jsApiMethodType;
        this.callback = function0;
    }
}
