/*
 * A Runnable that, each time it runs, asks WebPersistentRequestManager to process its next
 * request.
 */
package com.vk.superapp.api.core;

public final class PersistentRequestRunner implements Runnable {
    @Override
    public final void run() {
        WebPersistentRequestManager.processNextRequest();
    }
}
