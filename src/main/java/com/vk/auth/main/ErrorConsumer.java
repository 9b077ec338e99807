/*
 * RxJava Consumer that casts each item to Throwable and passes it to
 * DefaultErrorHandlerProvider.handle.
 */
package com.vk.auth.main;

public final class ErrorConsumer implements io.reactivex.rxjava3.functions.Consumer<Object> {
    @Override
    public final void accept(Object obj) {
        DefaultErrorHandlerProvider.handle((Throwable) obj);
    }
}
