package com.vk.superapp.browser.ui;

import hd.Function;

/**
 * Holds no state: each emitted object is converted into a subscription result by
 * toSubscriptionResult.
 */
public final class BrowserViewFunctionL implements Function {
    @Override 
    public final Object apply(Object obj) {
        // reads the shared lambda instance; the value itself is not used
        SubscriptionResultLambda lambda = SubscriptionResultLambda.INSTANCE;
        return VkBrowserView$SubscriptionResultMapping.toSubscriptionResult(obj);
    }
}
