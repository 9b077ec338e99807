/*
 * Implements both the RxJava Cancellable and Disposable contracts over three public fields, so
 * cancelling and disposing go through one path. Nothing happens unless cancellable is true; then
 * disposed is set and the worker thread, if one was assigned, is interrupted. isDisposed only
 * reports the disposed flag, so it stays false while cancellable is false, however often dispose
 * or cancel is called.
 */
package com.vk.superapp.api.internal;

public final class CancellableTask implements io.reactivex.rxjava3.functions.Cancellable, io.reactivex.rxjava3.disposables.Disposable {

    public boolean disposed;
    public boolean cancellable;
    /**
     * Set by whoever runs the task; it may stay null, in which case cancelling only flips the
     * flag.
     */
    public Thread worker;

    @Override
    public final void cancel() {
        if (this.cancellable) {
            // The flag is set before the interrupt, so code woken by the interrupt already sees
            // isDisposed() return true.
            this.disposed = true;
            Thread thread = this.worker;
            if (thread != null) {
                thread.interrupt();
            }
        }
    }

    @Override
    public final void dispose() {
        // Disposal and cancellation are the same operation here.
        cancel();
    }

    @Override
    public final boolean isDisposed() {
        return this.disposed;
    }
}
