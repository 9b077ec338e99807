/*
 * Picks a resting offset and a bounce distance for sheet content from two sizes. In both methods
 * i2 is the full size and i2 - i the span compared against it. The constructor treats bit 2 of its
 * second argument as forcing hideable to false; draggable is always true.
 */
package com.vk.core.ui.bottomsheet.internal;

import com.vk.core.util.Screen;

public final class DefaultDragCallback extends ContentSnapStrategy {
    public static final int defaultMinDistance = Screen.dp(254);

    public static final float fullHeightRatio = 0.9f;

    public static final float defaultPeekRatio = 0.777f;
    public final boolean draggable;
    public final boolean hideable;
    public final int minDistance;
    public final float peekRatio;

    public DefaultDragCallback(boolean z, int i) {
        z = (i & 2) != 0 ? false : z;
        this.draggable = true;
        this.hideable = z;
        this.minDistance = defaultMinDistance;
        this.peekRatio = defaultPeekRatio;
    }

    @Override
    public final boolean isDraggable() {
        return this.draggable;
    }

    @Override
    public final boolean isHideable() {
        return this.hideable;
    }

    @Override
    public final int getTargetOffset(int i, int i2) {
        int i4 = i2 - i;
        int i3 = this.minDistance;
        if (i4 < i3) {
            i4 = i3;
        } else if (i4 > i2 * fullHeightRatio) {
            i4 = i2;
        }
        return i2 - i4;
    }

    @Override
    public final int getBounceDistance(int i, int i2) {
        float height = i2;
        if (i2 - i > fullHeightRatio * height) {
            return (int) (height * this.peekRatio);
        }
        return 0;
    }
}
