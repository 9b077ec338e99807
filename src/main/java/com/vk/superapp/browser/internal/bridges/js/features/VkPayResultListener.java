/*
 * One-shot activity-result listener for the card-adding flow of the VK Pay delegate. On any result
 * it first detaches itself from the host bridge view. Then, for request code 10051 only, it
 * reports ADD_CARD to the JS bridge as either a success carrying the issuer token or a user-denied
 * error.
 */
package com.vk.superapp.browser.internal.bridges.js.features;

import android.app.Activity;
import android.content.Intent;

import app.bridge.BridgeHostView;
import com.vk.superapp.browser.internal.bridges.BridgeErrorReporter;
import com.vk.superapp.browser.internal.bridges.JsApiMethodType;
import com.vk.superapp.core.errors.VkAppsErrors;

import app.bridge.BridgeComponentHolder;

import org.json.JSONObject;

import callback.BridgeViewCallback;

public final class VkPayResultListener implements BridgeViewCallback {
    public final JsVkPayDelegate delegate;

    public VkPayResultListener(JsVkPayDelegate delegate) {
        this.delegate = delegate;
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        try {
            // Detaching happens before the request code check, so even an unrelated result, say
            // code 42, removes this listener.
            BridgeComponentHolder holder = delegate.host;
            if (holder != null) {
                BridgeHostView v = holder.getBridgeView();
                if (v != null) {
                    v.detachCallback(this);
                }
            }
            if (requestCode == 10051) {
                JSONObject payload = new JSONObject();
                // Example: RESULT_OK (-1) sends {"token": value of extra_issuer_token_id};
                // RESULT_CANCELED (0) or any other result code sends USER_DENIED.
                if (resultCode == Activity.RESULT_OK) {
                    payload.put("token", data.getStringExtra("extra_issuer_token_id"));
                    BridgeErrorReporter.DefaultImpls.sendSuccess(delegate.bridge, JsApiMethodType.ADD_CARD, payload, null, null, 12);
                } else {
                    BridgeErrorReporter.DefaultImpls.sendError(delegate.bridge, JsApiMethodType.ADD_CARD, VkAppsErrors.Client.USER_DENIED, null, null, null, null, 60);
                }
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
