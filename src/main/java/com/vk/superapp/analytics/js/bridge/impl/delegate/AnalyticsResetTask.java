package com.vk.superapp.analytics.js.bridge.impl.delegate;

import com.vk.superapp.bridges.AccountBridge;

import io.reactivex.rxjava3.functions.Action;
import bridges.SuperappBridges;

public final class AnalyticsResetTask implements Action {
    /**
     * Each run takes back the session handed to the next token request.
     */
    @Override
    public final void run() {
        SuperappBridges.getAuthBridge();
        AccountBridge.setAccessToken(null);
    }
}
