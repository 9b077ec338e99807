/*
 * Thread factory that hands each runnable to the computation pool supplier, which creates its
 * thread.
 */
package com.vk.superapp.core.utils;

import java.util.concurrent.ThreadFactory;

public final class BaseExecutorThreadFactory implements ThreadFactory {

    @Override
    public final Thread newThread(Runnable runnable) {
        return ComputationPoolSupplier.INSTANCE.newComputationThread(runnable);
    }
}
