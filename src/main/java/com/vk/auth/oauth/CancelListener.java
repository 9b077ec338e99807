/*
 * Runs a stored no-argument Kotlin function when a dialog is cancelled, ignoring which dialog it
 * was.
 */
package com.vk.auth.oauth;

import android.content.DialogInterface;

import kotlin.jvm.functions.Function0;

public final class CancelListener implements DialogInterface.OnCancelListener {
    public final Function0 action;

    public CancelListener(Function0 action) {
        this.action = action;
    }

    @Override
    public final void onCancel(DialogInterface it) {
        Function0 action = this.action;
        // With a null action, cancelling does nothing.
        if (action != null) {
            action.invoke();
        }
    }
}
