/*
 * Holds a public, static and mutable bridge reference shared by every caller; class initialization
 * also builds a JSON object with reason set to general.
 */
package com.vk.superapp.browser.internal.bridges.js.features;

import com.vk.superapp.browser.internal.bridges.js.JsVkBrowserCoreBridge;

import org.json.JSONObject;

@SuppressWarnings("unused")
public final class CallBridgeHolder {

    public static JsVkBrowserCoreBridge bridge;

    static {
        JSONObject params = new JSONObject();
        try {
            params.put("reason", "general");
        } catch (Throwable thrown) {
            // JSONException is checked, so it leaves through rethrow as the same object instead of
            // being wrapped.
            throw rethrow(thrown);
        }
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
