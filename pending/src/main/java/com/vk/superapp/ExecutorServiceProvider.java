/*
 * Supplies executors to the superapp configuration by returning one shared ExecutorPool for every
 * kind of executor requested, so main, background, network and parameterised requests all run on
 * the same pool.
 */
package com.vk.superapp;

import com.vk.superapp.core.SuperappConfig;
import com.vk.superapp.core.utils.ExecutorPool;

import java.util.concurrent.ExecutorService;

public final class ExecutorServiceProvider implements SuperappConfig.FeatureSettings {

    public final ExecutorPool executors;

    public ExecutorServiceProvider(final ExecutorPool executors) {
        this.executors = executors;
    }

    /**
     * All three arguments are ignored, so every call returns the same pool.
     */
    @Override
    public final ExecutorService getExecutor(
        int ignored,
        String ignored2,
        long ignored3
    ) {
        return executors;
    }

    @Override
    public final ExecutorService getMainExecutor() {
        return executors;
    }

    @Override
    public final ExecutorService getBackgroundExecutor() {
        return executors;
    }

    @Override
    public final ExecutorService getNetworkExecutor() {
        return executors;
    }

}
