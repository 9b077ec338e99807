/*
 * A thread factory that wraps each task in a new thread, and every thread gets the same fixed
 * name.
 */
package com.vk.superapp.toggles;

import java.util.concurrent.ThreadFactory;

public final class TogglesThreadFactory implements ThreadFactory {
    @Override
    public Thread newThread(Runnable r) {
        return new Thread(r, "anonymous-toggles-scheduler-thread");
    }
}
