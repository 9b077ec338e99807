/*
 * Sets a RenderNode's rotation around the horizontal axis, in degrees.
 */
package androidx.compose.ui.graphics;

import android.graphics.RenderNode;

public final class RenderNodeRotationHelper {
    public static void setLayerRotationX(RenderNode node, float rotationX) {
        node.setRotationX(rotationX);
    }
}
