/*
 * Sets the surface lifecycle to 2, SURFACE_LIFECYCLE_FOLLOWS_ATTACHMENT, tying the surface to
 * window attachment.
 */
package androidx.compose.foundation.text.input.internal;

import android.view.SurfaceView;

public final class SurfaceLifecycleSetter {
    public static void c(SurfaceView surfaceView) {
        surfaceView.setSurfaceLifecycle(2);
    }
}
