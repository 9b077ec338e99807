/*
 * Snap strategy that always reports target offset -1 and a bounce distance of 0.
 */
package com.vk.core.ui.bottomsheet.internal;

public final class FixedDragCallback extends ContentSnapStrategy {
    @Override
    public final int getTargetOffset(int i, int i2) {
        return -1;
    }

    @Override
    public final int getBounceDistance(int i, int i2) {
        return 0;
    }
}
