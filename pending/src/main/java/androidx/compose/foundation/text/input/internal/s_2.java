/*
 * Registers the back callback at priority 1000000, the platform's PRIORITY_OVERLAY, ahead of
 * default-priority callbacks.
 */
package androidx.compose.foundation.text.input.internal;

import android.window.OnBackInvokedDispatcher;

import back.BackCallback;

public final class s_2 {
    public static void b(OnBackInvokedDispatcher onBackInvokedDispatcher, BackCallback callback) {
        onBackInvokedDispatcher.registerOnBackInvokedCallback(1000000, callback);
    }
}
