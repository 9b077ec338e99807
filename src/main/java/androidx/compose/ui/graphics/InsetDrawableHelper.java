/*
 * Clears the decoded color space in bitmap options, and wraps a drawable in a fractional
 * InsetDrawable.
 */
package androidx.compose.ui.graphics;

import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.InsetDrawable;

public final class InsetDrawableHelper {
    public static void clearOutColorSpace(BitmapFactory.Options options) {
        options.outColorSpace = null;
    }

    public static InsetDrawable createDefaultInsetDrawable(Drawable drawable) {
        // This is a fraction of the bounds, so each edge is inset by a tenth of the width or
        // height.
        float DEFAULT_INSET = 0.1f;
        return new InsetDrawable(drawable, DEFAULT_INSET);
    }
}
