package com.vk.superapp.browser.ui;

import hd.Function;

/**
 * Holds no state: each object goes through mapResponse, so one instance can serve every call.
 */
public final class BrowserViewFunctionB implements Function {
    @Override 
    public final Object apply(Object obj) {
        // reads the shared lambda instance; the value itself is not used
        ResponseMappingLambda lambda = ResponseMappingLambda.INSTANCE;
        return VkBrowserView$ResponseMapping.mapResponse(obj);
    }
}
