/*
 * Sets a RenderNode's overlapping-rendering flag to true and returns nothing.
 */
package androidx.compose.ui.graphics;

import android.graphics.RenderNode;

public final class OverlappingRenderingHelper {
    public static void hasOverlappingRendering(RenderNode renderNode) {
        renderNode.setHasOverlappingRendering(true);
    }
}
