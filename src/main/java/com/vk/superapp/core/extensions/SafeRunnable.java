package com.vk.superapp.core.extensions;

public final class SafeRunnable implements Runnable {
    public final Runnable delegate;

    public SafeRunnable(Runnable delegate) {
        this.delegate = delegate;
    }

    @Override
    public final void run() {
        Runnable delegate = this.delegate;
        // With a null delegate, run does nothing instead of throwing.
        if (delegate != null) {
            delegate.run();
        }
    }
}
