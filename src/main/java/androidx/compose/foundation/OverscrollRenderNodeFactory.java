/*
 * Creates a new RenderNode with the debug name AndroidEdgeEffectOverscrollEffect.
 */
package androidx.compose.foundation;

import android.graphics.RenderNode;

public final class OverscrollRenderNodeFactory {
    public static RenderNode b() {
        return new RenderNode("AndroidEdgeEffectOverscrollEffect");
    }
}
