/*
 * Forwards a camera distance to a RenderNode, which uses it when rotating in 3D.
 */
package androidx.compose.ui.graphics;

import android.graphics.RenderNode;

public final class CameraDistanceHelper {
    public static void configureCameraDistance(RenderNode renderNode, float distance) {
        renderNode.setCameraDistance(distance);
    }
}
