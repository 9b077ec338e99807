package androidx.compose.foundation;

import android.graphics.RenderNode;

public final class v_2 {
    public static RenderNode b() {
        // The name only labels the node for debugging; drawing ignores it.
        return new RenderNode("AndroidEdgeEffectOverscrollEffect");
    }
}
