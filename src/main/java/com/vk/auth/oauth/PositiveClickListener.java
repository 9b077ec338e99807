/*
 * Runs a stored no-argument Kotlin function when the dialog button it is attached to is clicked,
 * ignoring the dialog and button id.
 */
package com.vk.auth.oauth;

import android.content.DialogInterface;

import kotlin.jvm.functions.Function0;

public final class PositiveClickListener implements DialogInterface.OnClickListener {
    public final Function0 action;

    public PositiveClickListener(Function0 action) {
        this.action = action;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        Function0 action = this.action;
        // With a null action, the click is a no-op.
        if (action != null) {
            action.invoke();
        }
    }
}
