/*
 * Snap strategy whose bounce distance is a fixed fraction of the size plus 16 dp; the target
 * offset is always -1. Bit 1 of the constructor's second argument replaces the ratio with 0.5.
 */
package com.vk.core.ui.bottomsheet.internal;

import com.vk.core.util.Screen;

public final class ProportionalDragCallback extends ContentSnapStrategy {
    public final float ratio;
    public final int minPeek;

    public ProportionalDragCallback(float f, int i) {
        float f2 = (i & 1) != 0 ? 0.5f : f;
        this.ratio = f2;
        this.minPeek = 0;
    }

    @Override
    public final int getTargetOffset(int i, int i2) {
        return -1;
    }

    @Override
    public final int getBounceDistance(int i, int i2) {
        int i3 = (int) (this.ratio * i2);
        int b = Screen.dp(16) + i3;
        int i4 = this.minPeek;
        // This equals max(b, minPeek). With minPeek 0 and ratio 0.5, i2 = 1000 gives 500 +
        // Screen.dp(16).
        return Math.max(b, b > i4 ? b : i4);
    }
}
