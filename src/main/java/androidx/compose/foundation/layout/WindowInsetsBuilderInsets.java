/*
 * Sets the insets for the given type mask on a WindowInsets builder.
 */
package androidx.compose.foundation.layout;

import android.graphics.Insets;
import android.view.WindowInsets;

public final class WindowInsetsBuilderInsets {
    public static void c(WindowInsets.Builder builder, int i, Insets insets) {
        builder.setInsets(i, insets);
    }
}
