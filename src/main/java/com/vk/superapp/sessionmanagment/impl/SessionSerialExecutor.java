/*
 * An Executor that passes each command to DataSourceExecutorProvider.execute and adds no queuing
 * or ordering of its own.
 */
package com.vk.superapp.sessionmanagment.impl;

import java.util.concurrent.Executor;

public final class SessionSerialExecutor implements Executor {
    @Override
    public void execute(Runnable command) {
        DataSourceExecutorProvider.execute(command);
    }
}
