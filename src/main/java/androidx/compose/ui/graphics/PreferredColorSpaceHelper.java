/*
 * Clears the preferred color space in bitmap decode options by setting it to null.
 */
package androidx.compose.ui.graphics;

import android.graphics.BitmapFactory;

public final class PreferredColorSpaceHelper {
    public static void setPreferredColorSpaceNull(BitmapFactory.Options options) {
        options.inPreferredColorSpace = null;
    }
}
