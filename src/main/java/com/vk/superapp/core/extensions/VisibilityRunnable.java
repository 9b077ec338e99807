/*
 * End action for a hide: it runs the optional chained action, hides the view as GONE or INVISIBLE,
 * and then resets it to full alpha with its current translation.
 */
package com.vk.superapp.core.extensions;

import android.view.View;

public final class VisibilityRunnable implements Runnable {
    public final Runnable endAction;
    public final View view;
    public final boolean goneOnHide;

    public VisibilityRunnable(Runnable endAction, View view, boolean goneOnHide) {
        this.endAction = endAction;
        this.view = view;
        this.goneOnHide = goneOnHide;
    }

    @Override
    public final void run() {
        Runnable endAction = this.endAction;
        if (endAction != null) {
            endAction.run();
        }
        int visibility = goneOnHide ? View.GONE : View.INVISIBLE;
        View view = this.view;
        // The view must be non-null here, unlike endAction, which may be null.
        view.setVisibility(visibility);
        ViewAnimationKt.resetView(view, 1.0F, view.getTranslationY());
    }
}
