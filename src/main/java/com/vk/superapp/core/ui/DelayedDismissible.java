/*
 * Wraps a Dismissible and defers its dismissal by a fixed delay, 150 ms by default, posted through
 * a Handler. hideImmediately cancels any pending dismiss and marks the wrapper dismissed. It then
 * hides the delegate, and later calls return at once.
 */
package com.vk.superapp.core.ui;

import android.os.Handler;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

public final class DelayedDismissible implements Dismissible {
    public final Dismissible delegate;
    public final Handler handler;
    public final DismissTask dismissRunnable;
    public final long delayMillis;
    public boolean dismissed;

    public DelayedDismissible(Dismissible delegate, long delayMillis) {
        this.delegate = delegate;
        this.delayMillis = delayMillis;
        // The no-argument Handler binds to the calling thread's Looper, so this must be
        // constructed on a thread that has one.
        handler = new Handler();
        dismissRunnable = new DismissTask(1, this);
    }

    @Override
    public final void hideImmediately() {
        if (dismissed) {
            return;
        }
        // Removing the callback first keeps a queued delayed dismiss from running after the
        // immediate hide.
        handler.removeCallbacks(dismissRunnable);
        dismissed = true;
        delegate.hideImmediately();
    }

    @Override
    public final void setOnDismissListener(Function1<? super Dismissible, Unit> listener) {
        // The listener goes straight to the delegate, so it reports the delegate's own dismissal.
        delegate.setOnDismissListener(listener);
    }

    public final void dismissImmediately() {
        if (!dismissed) {
            return;
        }
        dismissRunnable.run();
    }

    @Override
    public final void dismiss() {
        if (!dismissed) {
            return;
        }
        handler.postDelayed(dismissRunnable, delayMillis);
    }

    public DelayedDismissible(Dismissible delegate) {
        this(delegate, 150L);
    }
}
