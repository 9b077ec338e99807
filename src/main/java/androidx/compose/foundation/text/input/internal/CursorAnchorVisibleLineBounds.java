/*
 * Adds one visible line's left, top, right and bottom bounds to a cursor anchor builder; a does
 * nothing.
 */
package androidx.compose.foundation.text.input.internal;

import android.view.inputmethod.CursorAnchorInfo;

public final class CursorAnchorVisibleLineBounds {
    public static void a() {
    }

    public static void b(CursorAnchorInfo.Builder builder, float f, float f2, float f3, float f4) {
        builder.addVisibleLineBounds(f, f2, f3, f4);
    }
}
