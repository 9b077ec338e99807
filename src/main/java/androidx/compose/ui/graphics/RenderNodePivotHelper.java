/*
 * Sets a RenderNode's horizontal pivot, which its scale and rotation use.
 */
package androidx.compose.ui.graphics;

import android.graphics.RenderNode;

public final class RenderNodePivotHelper {
    public static void applyPivotX(RenderNode renderNode, float pivotX) {
        renderNode.setPivotX(pivotX);
    }
}
