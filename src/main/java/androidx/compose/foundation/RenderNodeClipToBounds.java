/*
 * Forwards the clip-to-bounds flag to a RenderNode; e does nothing.
 */
package androidx.compose.foundation;

import android.graphics.RenderNode;

public final class RenderNodeClipToBounds {
    public static void e() {
    }

    public static void f(RenderNode renderNode, boolean z) {
        renderNode.setClipToBounds(z);
    }
}
