package com.vk.superapp.browser.ui;

import hd.Function;

/**
 * Holds no state: each emitted object is turned into order info by mapOrderInfo, so instances are
 * interchangeable.
 */
public final class BrowserViewFunctionI implements Function {
    @Override 
    public final Object apply(Object obj) {
        // reads the shared lambda instance; the value itself is not used
        VkBrowserView$OrderInfoMapping$Lambda lambda = VkBrowserView$OrderInfoMapping$Lambda.INSTANCE;
        return VkBrowserView$OrderInfoMapping.mapOrderInfo(obj);
    }
}
