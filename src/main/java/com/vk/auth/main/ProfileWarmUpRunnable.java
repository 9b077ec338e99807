package com.vk.auth.main;

import com.vk.core.extensions.RxExtKt;

public final class ProfileWarmUpRunnable implements Runnable {
    @Override
    public final void run() {
        VkClientAuthLib instance = VkClientAuthLib.INSTANCE;
        // Prefetches the profile only when a config is set and a user is logged in; errors go to
        // ProfileWarmUpLogger.errorHandler.
        if (VkClientAuthLib.getConfig() != null && instance.isLoggedIn()) {
            final VkClientAuthModel authModel = VkClientAuthLib.getAuthModel();
            authModel.getClass();
            RxExtKt.subscribeWithConsumer(VkClientAuthModel.fetchProfileSingle(), ProfileWarmUpLogger.errorHandler);
        }
    }
}
