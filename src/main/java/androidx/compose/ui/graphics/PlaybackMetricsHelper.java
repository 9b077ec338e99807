/*
 * Sets the DRM type on a playback metrics builder, passing the int through unchanged.
 */
package androidx.compose.ui.graphics;

import android.media.metrics.PlaybackMetrics;

public final class PlaybackMetricsHelper {
    public static void setDrmType(PlaybackMetrics.Builder builder, int drmType) {
        builder.setDrmType(drmType);
    }
}
