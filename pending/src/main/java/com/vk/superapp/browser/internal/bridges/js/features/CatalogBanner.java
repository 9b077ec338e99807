/*
 * Action that, when run, clears SuperappBridgeHelper and then sets the AuthResultCallbacks holder
 * to null, in that order.
 */
package com.vk.superapp.browser.internal.bridges.js.features;

import actions.ActionRunnable;

import com.vk.superapp.bridges.AuthResultCallbacks;

import api.request.SuperappBridgeHelper;

public final class CatalogBanner implements ActionRunnable {
    @Override
    public final void run() {
        SuperappBridgeHelper.clear();
        AuthResultCallbacks.set(null);
    }
}
