/*
 * An Executor that hands every submitted command straight to InitExecutorProvider.execute and
 * keeps no queue of its own.
 */
package com.vk.superapp.sessionmanagment.impl;

import java.util.concurrent.Executor;

public final class SessionExecutor implements Executor {
    @Override
    public void execute(Runnable command) {
        InitExecutorProvider.execute(command);
    }
}
