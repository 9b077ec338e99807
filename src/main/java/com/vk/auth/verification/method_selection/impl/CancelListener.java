/*
 * Invokes its Function0 field when a dialog is cancelled and the field is non-null, ignoring which
 * dialog was cancelled.
 */
package com.vk.auth.verification.method_selection.impl;

import android.content.DialogInterface;

import kotlin.jvm.functions.Function0;

/**
 * A dialog listener running its action, if any.
 */
public final class CancelListener implements DialogInterface.OnCancelListener {
    public final Function0 action = null;

    @Override
    public final void onCancel(DialogInterface dialog) {
        Function0 function0 = this.action;
        if (function0 != null) {
            function0.invoke();
        }
    }
}
