/*
 * Static wrappers over platform graphics calls: a blend-mode color filter factory, a setter that
 * places a render node at the origin with the given size, and a vertical scale setter.
 */
package androidx.compose.foundation;

import android.graphics.BlendMode;
import android.graphics.BlendModeColorFilter;
import android.graphics.RenderNode;

public final class RenderNodeCalls {
    public static BlendModeColorFilter a(int i, BlendMode blendMode) {
        return new BlendModeColorFilter(i, blendMode);
    }

    public static void d(RenderNode renderNode, int width, int height) {
        renderNode.setPosition(0, 0, width, height);
    }

    public static void c(RenderNode renderNode, float f) {
        renderNode.setScaleY(f);
    }
}
