/*
 * Passes a visibility value to a view's transition visibility, and disables clipping to bounds on
 * a RenderNode.
 */
package androidx.compose.ui.graphics;

import android.graphics.RenderNode;
import android.view.View;

public final class TransitionVisibilityHelper {
    public static void useTransitionVisibilityState(int visibility, View view) {
        view.setTransitionVisibility(visibility);
    }

    /**
     * Passing false lets the node draw outside its bounds.
     */
    public static void setClipToBoundsNoOp(RenderNode renderNode) {
        renderNode.setClipToBounds(false);
    }
}
