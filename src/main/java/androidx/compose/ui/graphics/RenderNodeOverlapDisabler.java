/*
 * Clears a RenderNode's overlapping-rendering flag, marking its content as non-overlapping.
 */
package androidx.compose.ui.graphics;

import android.graphics.RenderNode;

public final class RenderNodeOverlapDisabler {
    public static void disableOverlappingRendering(RenderNode renderNode) {
        renderNode.setHasOverlappingRendering(false);
    }
}
