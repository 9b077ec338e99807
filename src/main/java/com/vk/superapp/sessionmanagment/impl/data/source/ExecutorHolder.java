/*
 * Holds one SourceExecutor in a final field that is fixed when the holder is constructed.
 */
package com.vk.superapp.sessionmanagment.impl.data.source;

public final class ExecutorHolder {
    public final SourceExecutor executor;

    public ExecutorHolder(SourceExecutor executor) {
        this.executor = executor;
    }
}
