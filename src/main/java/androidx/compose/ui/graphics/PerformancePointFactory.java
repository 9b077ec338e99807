/*
 * Creates a performance point of 1280 by 720 pixels at 60 frames per second.
 */
package androidx.compose.ui.graphics;

import android.media.MediaCodecInfo;

public final class PerformancePointFactory {
    public static MediaCodecInfo.VideoCapabilities.PerformancePoint createHd720() {
        return new MediaCodecInfo.VideoCapabilities.PerformancePoint(1280, 720, 60);
    }
}
