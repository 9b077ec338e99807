/*
 * Observer that, on each height change, reposts one DispatchRunnable to the view's message queue.
 * The runnable is built once in the constructor around this object; hiding does nothing.
 */
package com.vk.auth.utils;

import android.view.View;

import app.api.DispatchRunnable;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

public final class DelayedViewCallback implements KeyboardObserverRegistry.Observer {
    public final DispatchRunnable postRunnable;
    public final Function0<Unit> onComplete;
    public final View view;

    public DelayedViewCallback(Function0<Unit> onComplete, View view) {
        this.view = view;
        this.onComplete = onComplete;
        this.postRunnable = new DispatchRunnable(3, this);
    }

    @Override
    public final void onHeightChanged(int height) {
        DispatchRunnable runnable = this.postRunnable;
        View view = this.view;
        if (view != null) {
            // Removing before posting drops an earlier pending post, so a burst of height changes
            // collapses into one run after the last change; a null view skips both steps.
            view.removeCallbacks(runnable);
        }
        if (view != null) {
            view.post(runnable);
        }
    }

    @Override
    public final void onHidden() {
    }
}
