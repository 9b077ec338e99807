package com.vk.superapp.analytics.js.bridge.impl.delegate;

import com.vk.superapp.bridges.AuthResultCallbacks;

import actions.ActionRunnable;
import api.request.SuperappBridgeHelper;

public final class AnalyticsResetTask implements ActionRunnable {
    /**
     * Each run calls AuthResultCallbacks.clear with a null argument.
     */
    @Override
    public final void run() {
        SuperappBridgeHelper.getApiBridge();
        AuthResultCallbacks.clear(null);
    }
}
