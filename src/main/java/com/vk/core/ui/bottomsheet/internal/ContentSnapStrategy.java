package com.vk.core.ui.bottomsheet.internal;

/**
 * Where a modal sheet settles: the top offset for a content height within a parent height, and
 * how far it may bounce. -1 leaves the offset to the sheet's own layout.
 */
public abstract class ContentSnapStrategy {
    public abstract int getTargetOffset(int contentHeight, int parentHeight);

    public abstract int getBounceDistance(int contentHeight, int parentHeight);

    public boolean isDraggable() {
        return true;
    }

    public boolean isHideable() {
        return true;
    }
}
