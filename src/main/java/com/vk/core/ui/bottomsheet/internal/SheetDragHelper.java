package com.vk.core.ui.bottomsheet.internal;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.customview.widget.ViewDragHelper;

/**
 * Drags a sheet vertically inside its parent for VkBottomSheetBehavior, over androidx's
 * ViewDragHelper: the callback clamps the sheet's top, keeps its left and decides where a released
 * sheet settles.
 */
public final class SheetDragHelper {
    public final int touchSlop;
    private final ViewDragHelper helper;

    /**
     * The sheet-side questions the helper asks while dragging.
     */
    public abstract static class Callback {
        public abstract int clampViewPosition(int top);

        public abstract int getViewLeft(View child);

        public abstract int getViewVerticalDragRange();

        public abstract void onViewDragStateChanged(int state);

        public abstract void onViewPositionChanged(int top);

        public abstract void onViewReleased(View releasedChild, float xvel, float yvel);

        public abstract boolean tryCaptureView(int pointerId, View child);
    }

    /**
     * A null sensitivity keeps ViewDragHelper's default touch slop.
     */
    public SheetDragHelper(Context context, ViewGroup parent, final Callback callback, Float sensitivity) {
        ViewDragHelper.Callback dragCallback = new ViewDragHelper.Callback() {
            @Override
            public boolean tryCaptureView(View child, int pointerId) {
                return callback.tryCaptureView(pointerId, child);
            }

            @Override
            public int clampViewPositionVertical(View child, int top, int dy) {
                return callback.clampViewPosition(top);
            }

            @Override
            public int clampViewPositionHorizontal(View child, int left, int dx) {
                return callback.getViewLeft(child);
            }

            @Override
            public int getViewVerticalDragRange(View child) {
                return callback.getViewVerticalDragRange();
            }

            @Override
            public void onViewDragStateChanged(int state) {
                callback.onViewDragStateChanged(state);
            }

            @Override
            public void onViewPositionChanged(View changedView, int left, int top, int dx, int dy) {
                callback.onViewPositionChanged(top);
            }

            @Override
            public void onViewReleased(View releasedChild, float xvel, float yvel) {
                callback.onViewReleased(releasedChild, xvel, yvel);
            }
        };
        helper = sensitivity == null ? ViewDragHelper.create(parent, dragCallback) : ViewDragHelper.create(parent, sensitivity, dragCallback);
        touchSlop = helper.getTouchSlop();
    }

    /**
     * True while the view still moves towards its target; call again on the next frame.
     */
    public boolean continueSettling() {
        return helper.continueSettling(true);
    }

    /**
     * Settles the captured (released) view at left, top; false when it is already there.
     */
    public boolean smoothSlideTo(int left, int top) {
        return helper.settleCapturedViewAt(left, top);
    }

    /**
     * Slides child to left, top; false when it is already there.
     */
    public boolean smoothSlideView(View child, int left, int top) {
        return helper.smoothSlideViewTo(child, left, top);
    }

    public boolean shouldInterceptTouchEvent(MotionEvent event) {
        return helper.shouldInterceptTouchEvent(event);
    }

    public void processTouchEvent(MotionEvent event) {
        helper.processTouchEvent(event);
    }

    public void captureChildView(int pointerId, View child) {
        helper.captureChildView(child, pointerId);
    }
}
