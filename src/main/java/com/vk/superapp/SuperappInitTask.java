package com.vk.superapp;

import com.vk.auth.main.AuthCallbackRegistry;
import com.vk.auth.main.VkClientAuthLib;
import com.vk.superapp.bridges.NoOpAdvertisementBridge;

import bridges.SuperappBridges;

public final class SuperappInitTask implements Runnable {

    @Override
    public final void run() {
        // The ad bridge is checked only once the auth library is initialized. Any bridge other
        // than NoOpAdvertisementBridge makes the cast throw ClassCastException.
        if (VkClientAuthLib.INSTANCE.isInitialized()) {
            // Only checks that the ad bridge is set up (fails on null).
            ((NoOpAdvertisementBridge) SuperappBridges.getAdBridge()).config.getClass();
        }
        // A new adapter is registered on every run, whether or not auth is initialized.
        AuthCallbackRegistry.register(new AuthCallbackAdapter());
    }

}
