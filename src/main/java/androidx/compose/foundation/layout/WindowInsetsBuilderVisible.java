/*
 * Offers static helpers that cast an object to an insets animation listener and set the visibility
 * of insets types on a WindowInsets builder.
 */
package androidx.compose.foundation.layout;

import android.view.WindowInsets;
import android.view.WindowInsetsAnimationControlListener;

public final class WindowInsetsBuilderVisible {
    public static WindowInsetsAnimationControlListener a(Object obj) {
        // Null passes through; any other non-listener throws ClassCastException.
        return (WindowInsetsAnimationControlListener) obj;
    }

    public static void b(WindowInsets.Builder builder, int i, boolean z) {
        // i is a WindowInsets.Type mask, and the builder is changed in place.
        builder.setVisible(i, z);
    }
}
