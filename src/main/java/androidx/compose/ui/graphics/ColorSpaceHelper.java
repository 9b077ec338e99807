/*
 * Reads the minimum value of a color space's first component, and builds a path whose first
 * segment is the parent-directory name.
 */
package androidx.compose.ui.graphics;

import android.graphics.ColorSpace;

import java.nio.file.Paths;

public final class ColorSpaceHelper {
    public static float getMinValue(ColorSpace colorSpace) {
        return colorSpace.getMinValue(0);
    }

    public static java.nio.file.Path createPath(String[] more) {
        return Paths.get("..", more);
    }
}
