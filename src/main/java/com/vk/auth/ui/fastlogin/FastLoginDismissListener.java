/*
 * Dialog dismiss listener that runs an optional Kotlin callback whenever the dialog goes away.
 */
package com.vk.auth.ui.fastlogin;

import android.content.DialogInterface;

import kotlin.jvm.functions.Function0;

public final class FastLoginDismissListener implements DialogInterface.OnDismissListener {

    public final Function0 callback;

    public FastLoginDismissListener(Function0 callback) {
        this.callback = callback;
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        // Touches VkFastLoginView's static state
        int initMarker = VkFastLoginView.classInitMarker;
        Function0 function0 = callback;
        // A null callback is allowed; dismissal then runs nothing beyond the static read above.
        if (function0 != null) {
            function0.invoke();
        }
    }
}
