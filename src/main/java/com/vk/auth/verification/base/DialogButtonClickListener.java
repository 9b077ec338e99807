/*
 * Adapts an optional Function0 into a dialog button click handler; the dialog and button index are
 * ignored, and with a null action a click does nothing.
 */
package com.vk.auth.verification.base;

import android.content.DialogInterface;

import kotlin.jvm.functions.Function0;

public final class DialogButtonClickListener implements DialogInterface.OnClickListener {
    public final Function0 action;

    public DialogButtonClickListener(Function0 function0) {
        this.action = function0;
    }

    @Override
    public final void onClick(DialogInterface dialog, int i) {
        Function0 function0 = this.action;
        if (function0 != null) {
            function0.invoke();
        }
    }
}
