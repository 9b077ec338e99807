/*
 * Dialog click listener that runs an optional Kotlin callback for any button, ignoring which
 * button was pressed.
 */
package com.vk.auth.ui.fastlogin;

import android.content.DialogInterface;

import kotlin.jvm.functions.Function0;

public final class FastLoginConfirmListener implements DialogInterface.OnClickListener {

    public final Function0 callback;

    public FastLoginConfirmListener(Function0 callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        // Touches VkFastLoginView's static state
        int initMarker = VkFastLoginView.classInitMarker;
        Function0 function0 = callback;
        // A null callback is allowed; the click then runs nothing beyond the static read above.
        if (function0 != null) {
            function0.invoke();
        }
    }
}
