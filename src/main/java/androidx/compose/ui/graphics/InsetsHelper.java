/*
 * Builds a media codec performance point from a size and frame rate, and sets stable insets on a
 * window insets builder.
 */
package androidx.compose.ui.graphics;

import android.graphics.Insets;
import android.media.MediaCodecInfo;
import android.view.WindowInsets;

public final class InsetsHelper {
    public static MediaCodecInfo.VideoCapabilities.PerformancePoint createPerformancePoint(int width, int height, int frameRate) {
        // The arguments go in the order width, height, then frame rate, which matches the platform
        // constructor.
        return new MediaCodecInfo.VideoCapabilities.PerformancePoint(width, height, frameRate);
    }

    public static void setStableInsets(WindowInsets.Builder builder, Insets insets) {
        builder.setStableInsets(insets);
    }
}
