package com.vk.auth.main;

/**
 * Warm-up task whose only effect is initializing the provider; the returned value is discarded.
 */
public final class MultiAccountApiWarmUp implements Runnable {
    @Override
    public final void run() {
        // Forces the lazy multi-account API to initialize.
        VkClientAuthLib.multiAccountApiProvider.getValue();
    }
}
