/*
 * Thread factory that creates each thread through the IO pool supplier.
 */
package com.vk.superapp.core.utils;

import java.util.concurrent.ThreadFactory;

public final class SecondaryExecutorThreadFactory implements ThreadFactory {

    @Override
    public final Thread newThread(Runnable runnable) {
        return IoPoolSupplier.INSTANCE.newIoThread(runnable);
    }
}
