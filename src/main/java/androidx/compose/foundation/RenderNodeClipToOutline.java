/*
 * Forwards the clip-to-outline flag to the given RenderNode.
 */
package androidx.compose.foundation;

import android.graphics.RenderNode;

public final class RenderNodeClipToOutline {
    public static void e(RenderNode renderNode, boolean z) {
        renderNode.setClipToOutline(z);
    }
}
