/*
 * Sets a RenderNode's ambient shadow color from a packed ARGB int.
 */
package androidx.compose.ui.graphics;

import android.graphics.RenderNode;

public final class AmbientShadowHelper {
    public static void setRenderNodeAmbientShadowColor(RenderNode node, int color) {
        node.setAmbientShadowColor(color);
    }
}
