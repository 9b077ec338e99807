/*
 * Adapts an optional Function0 into a dialog dismiss handler; the dismissed dialog is not used,
 * and a null action leaves dismissal with no effect.
 */
package com.vk.auth.verification.base;

import android.content.DialogInterface;

import kotlin.jvm.functions.Function0;

public final class DialogDismissListener implements DialogInterface.OnDismissListener {
    public final Function0 action;

    public DialogDismissListener(Function0 function0) {
        this.action = function0;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        Function0 function0 = this.action;
        if (function0 != null) {
            function0.invoke();
        }
    }
}
