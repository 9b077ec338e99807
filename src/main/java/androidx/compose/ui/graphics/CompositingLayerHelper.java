/*
 * Forces a RenderNode onto a compositing layer with a null paint, so layer defaults apply.
 */
package androidx.compose.ui.graphics;

import android.graphics.RenderNode;

public final class CompositingLayerHelper {
    public static void enableCompositingLayer(RenderNode renderNode) {
        renderNode.setUseCompositingLayer(true, null);
    }
}
