/*
 * Adapts an optional Function0 into a dialog cancel handler that ignores the dialog argument; a
 * null action turns cancelling into a no-op.
 */
package com.vk.auth.verification.base;

import android.content.DialogInterface;

import kotlin.jvm.functions.Function0;

public final class DialogCancelListener implements DialogInterface.OnCancelListener {
    public final Function0 action;

    public DialogCancelListener(Function0 function0) {
        this.action = function0;
    }

    @Override
    public final void onCancel(DialogInterface dialog) {
        Function0 function0 = this.action;
        if (function0 != null) {
            function0.invoke();
        }
    }
}
