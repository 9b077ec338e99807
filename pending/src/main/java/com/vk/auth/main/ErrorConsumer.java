package com.vk.auth.main;

/**
 * Forwards each received Throwable to DefaultErrorHandlerProvider.handle; non-Throwable input
 * throws ClassCastException.
 */
public final class ErrorConsumer implements hd.e_2 {
    @Override
    public final void accept(Object obj) {
        DefaultErrorHandlerProvider.handle((Throwable) obj);
    }
}
