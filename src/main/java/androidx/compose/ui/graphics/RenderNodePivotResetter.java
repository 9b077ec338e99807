/*
 * Clears any explicit pivot so the RenderNode computes one from its bounds.
 */
package androidx.compose.ui.graphics;

import android.graphics.RenderNode;

public final class RenderNodePivotResetter {
    public static void resetPivot(RenderNode renderNode) {
        renderNode.resetPivot();
    }
}
