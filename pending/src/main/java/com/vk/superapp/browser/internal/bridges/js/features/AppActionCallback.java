/*
 * Confirm handler for a bottom sheet with a progress button: it keeps the delegate and the mini
 * app id, and onConfirm builds a JSON object tagged app_action that carries that id. Anything
 * thrown while doing so leaves unchanged through the generic rethrow helper.
 */
package com.vk.superapp.browser.internal.bridges.js.features;

import android.app.Activity;

import com.vk.superapp.browser.ui.VkBottomSheetWithProgressButtonModal;

import model.AppModel;

import org.json.JSONObject;

public final class AppActionCallback implements VkBottomSheetWithProgressButtonModal.Callback {
    public final MiniAppSnippetDelegate delegate;
    public final long appId;

    public AppActionCallback(MiniAppSnippetDelegate delegate, Activity activity, long id, long appId,
            AppModel app, boolean flag, VkBottomSheetWithProgressButtonModal modal) {
        this.delegate = delegate;
        this.appId = appId;
    }

    @Override
    public final void onConfirm() {
        try {
            // Dereferences the delegate first, so a null delegate fails before any payload is
            // built.
            this.delegate.getClass();
            JSONObject payload = new JSONObject();
            payload.put("type", "app_action");
            payload.put("app_id", appId);
            throw null;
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
