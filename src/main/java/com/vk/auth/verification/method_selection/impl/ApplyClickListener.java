/*
 * Adapts a Function0, possibly null, into a dialog button click handler; neither the dialog nor
 * the button index affects what runs.
 */
package com.vk.auth.verification.method_selection.impl;

import android.content.DialogInterface;

import kotlin.jvm.functions.Function0;

/**
 * A dialog listener running its action, if any.
 */
public final class ApplyClickListener implements DialogInterface.OnClickListener {
    public final Function0 action;

    public ApplyClickListener(Function0 function0) {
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
