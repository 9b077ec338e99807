/*
 * Turns off a RenderNode's forced compositing layer with a null paint, and stops force dark from
 * being applied to a view.
 */
package androidx.compose.ui.graphics;

import android.graphics.RenderNode;
import android.view.View;

public final class RenderNodeCompositingDisabler {
    public static void disableUseCompositingLayerSafe(RenderNode renderNode) {
        renderNode.setUseCompositingLayer(false, null);
    }

    public static void disableForceDarkIfPossible(View view) {
        view.setForceDarkAllowed(false);
    }
}
