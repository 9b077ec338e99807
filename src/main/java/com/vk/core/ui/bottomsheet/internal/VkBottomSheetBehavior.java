/*
 * A CoordinatorLayout behavior that rests a child sheet at an expanded, collapsed or hidden top
 * offset, computed in onLayoutChild from the parent and sheet heights. Direct touch drags go
 * through SheetDragHelper, which calls back into DragCallback. Nested scrolls come from the child
 * that findScrollingChild finds. The sheet eases to rest through SettleRunnable, which sets the
 * final state. onStartNestedScroll resets lastScrollDy and nestedScrolled, onNestedPreScroll
 * records them, and onStopNestedScroll reads them to choose the snap. Only the state number is
 * saved, and dragging or settling comes back as collapsed.
 */
package com.vk.core.ui.bottomsheet.internal;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.AbsSavedState;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.vk.core.util.Screen;

import java.lang.ref.WeakReference;

import androidx.viewpager.widget.ViewPager;

public class VkBottomSheetBehavior<V extends View> extends CoordinatorLayout.Behavior<V> {
    public int activePointerId;
    /**
     * Top of the sheet when collapsed; clampViewPosition and onNestedPreScroll keep drags at or
     * above it.
     */
    public int collapsedOffset;
    public final DragCallback dragCallback;
    public SheetDragHelper dragHelper;
    /**
     * Top of the sheet when expanded; never negative, and the smallest top a drag or nested scroll
     * can reach.
     */
    public int expandedOffset;
    public final boolean fitToContents;
    /**
     * Top of the sheet when hidden: the parent height plus 96 dp, so the sheet is below the
     * parent's bottom edge.
     */
    public int hiddenOffset;
    /**
     * Y of the latest ACTION_DOWN; drags start only after the finger moves more than touch slop
     * from it.
     */
    public int initialY;
    public int lastScrollDy;
    /**
     * Height left visible when collapsed: collapsedOffset is the parent height minus this. While
     * it is 0, collapsedOffset equals the parent height.
     */
    public int maxOffset;
    public boolean nestedScrolled;
    public WeakReference<View> nestedScrollingChildRef;
    // 1 dragging, 2 settling, 3 expanded, 4 collapsed, 5 hidden
    public int state = 4;
    public final boolean enabled = true;
    public RecyclerHolder recyclerHolder;
    /**
     * Set when a touch goes down inside the scrolling child; tryCaptureView then refuses to drag
     * the sheet.
     */
    public boolean touchingScrollingChild;
    /**
     * Set when a touch goes down outside the sheet and the scrolling child; interception stays off
     * until the up or cancel.
     */
    public boolean touchOutsideView;
    public VelocityTracker velocityTracker;
    public WeakReference<V> viewRef;

    /**
     * Holds only the sheet state; onSaveInstanceState writes EMPTY_STATE as the super state.
     */
    public static final class SavedState extends View.BaseSavedState {
        public static final Parcelable.Creator<SavedState> CREATOR = new Parcelable.Creator<SavedState>() {
            @Override
            public final SavedState createFromParcel(Parcel parcel) {
                return new SavedState(parcel);
            }

            @Override
            public final SavedState[] newArray(int i) {
                return new SavedState[i];
            }
        };

        public final int state;

        /**
         * Reads in the same order writeToParcel writes: super state first, then the state int.
         */
        public SavedState(Parcel parcel) {
            super(parcel);
            this.state = parcel.readInt();
        }

        @Override
        public final void writeToParcel(Parcel parcel, int i) {
            super.writeToParcel(parcel, i);
            parcel.writeInt(this.state);
        }

        public SavedState(AbsSavedState absSavedState, int i) {
            super(absSavedState);
            this.state = i;
        }
    }

    // Keeps posting itself while the drag helper settles, then applies the target state.
    public final class SettleRunnable implements Runnable {
        public final View view;
        public final int targetState;

        public SettleRunnable(View view, int targetState) {
            this.view = view;
            this.targetState = targetState;
            VkBottomSheetBehavior.this.getView();
        }

        @Override
        public final void run() {
            VkBottomSheetBehavior<V> behavior = VkBottomSheetBehavior.this;
            SheetDragHelper dragHelper = behavior.dragHelper;
            // continueSettling returns true while the slide still moves, so this runs again each
            // animation frame until it returns false.
            if (dragHelper != null && dragHelper.continueSettling()) {
                View view = this.view;
                view.postOnAnimation(this);
            } else {
                behavior.setState(this.targetState);
            }
        }
    }

    public final class DragCallback extends SheetDragHelper.Callback {
        @Override
        public final int clampViewPosition(int top) {
            VkBottomSheetBehavior<V> behavior = VkBottomSheetBehavior.this;
            int i = behavior.expandedOffset;
            int i2 = behavior.collapsedOffset;
            return top < i ? i : top > i2 ? i2 : top;
        }

        @Override
        public final int getViewLeft(View child) {
            return child.getLeft();
        }

        @Override
        public final int getViewVerticalDragRange() {
            VkBottomSheetBehavior<V> behavior = VkBottomSheetBehavior.this;
            int i = behavior.collapsedOffset;
            return i - behavior.expandedOffset;
        }

        @Override
        public final void onViewDragStateChanged(int state1) {
            // Only the move into dragging (1) is mirrored here; onViewReleased sets settling or
            // the final state.
            if (state1 == 1) {
                VkBottomSheetBehavior.this.setState(1);
            }
        }

        @Override
        public final void onViewPositionChanged(int top) {
            VkBottomSheetBehavior.this.getView();
        }

        @Override
        public final void onViewReleased(View releasedChild, float xvel, float yvel) {
            int i;
            int i2;
            VkBottomSheetBehavior<V> behavior = VkBottomSheetBehavior.this;
            if (yvel < 0.0f) {
                i2 = behavior.expandedOffset;
                i = 3;
            } else {
                if (yvel == 0.0f) {
                    int top = releasedChild.getTop();
                    if (Math.abs(top - behavior.expandedOffset) < Math.abs(top - behavior.collapsedOffset)) {
                        i2 = behavior.expandedOffset;
                        i = 3;
                    } else {
                        i2 = behavior.collapsedOffset;
                        i = 4;
                    }
                } else {
                    i2 = behavior.collapsedOffset;
                    i = 4;
                }
            }
            // A true result means a slide has started, so the state becomes settling and
            // SettleRunnable applies the target later. A false result means no slide is needed, so
            // the target state is set at once.
            if (behavior.dragHelper.smoothSlideTo(releasedChild.getLeft(), i2)) {
                behavior.setState(2);
                SettleRunnable settleRunnable = behavior.new SettleRunnable(releasedChild, i);
                releasedChild.postOnAnimation(settleRunnable);
                return;
            }
            behavior.setState(i);
        }

        @Override
        public final boolean tryCaptureView(int pointerId, View currentView) {
            VkBottomSheetBehavior<V> behavior = VkBottomSheetBehavior.this;
            int i2 = behavior.state;
            if (i2 == 1) {
                return false;
            }
            if (behavior.touchingScrollingChild) {
                return false;
            }
            if (i2 == 3 && behavior.activePointerId == pointerId) {
                View scrollingChild = behavior.nestedScrollingChildRef.get();
                if (scrollingChild != null) {
                    if (scrollingChild.canScrollVertically(-1)) {
                        return false;
                    }
                }
            }
            return behavior.getView() == currentView;
        }
    }

    public VkBottomSheetBehavior() {
        this.fitToContents = true;
        this.dragCallback = new DragCallback();
    }

    /**
     * A depth-first search returning the first visible RecyclerView or any NestedScrollView, which
     * becomes the nested-scroll source. A ViewPager is searched only through its current page, and
     * null input returns null. onLayoutChild calls this on every layout.
     */
    public final View findScrollingChild(View view) {
        if ((view instanceof RecyclerView) && view.getVisibility() == 0) {
            return view;
        }
        if (view instanceof ViewPager) {
            // Moves the shared holder's page listener onto this pager, then searches its current page.
            ViewPager pagerView = (ViewPager) view;
            RecyclerHolder recyclerHolder = this.recyclerHolder;
            if (recyclerHolder == null) {
                recyclerHolder = new RecyclerHolder();
                this.recyclerHolder = recyclerHolder;
            }
            ViewPager previousPager = recyclerHolder.recyclerView;
            if (previousPager != null) {
                previousPager.removeOnPageChangeListener(recyclerHolder);
            }
            recyclerHolder.recyclerView = pagerView;
            pagerView.addOnPageChangeListener(recyclerHolder);
            pagerView.getAdapter();
            // The current page is the non-decor child laid out at the pager's scroll position.
            View currentPage = null;
            for (int i = 0; i < pagerView.getChildCount(); i++) {
                View child = pagerView.getChildAt(i);
                // There is no break, so when several children match, the last one is used. If none
                // match, currentPage stays null and the search returns null.
                if (!((ViewPager.LayoutParams) child.getLayoutParams()).isDecor && child.getLeft() == pagerView.getScrollX() + pagerView.getPaddingLeft()) {
                    currentPage = child;
                }
            }
            return findScrollingChild(currentPage);
        }
        if (view instanceof NestedScrollView) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) view;
            int childCount = viewGroup.getChildCount();
            for (int i = 0; i < childCount; i++) {
                View child = viewGroup.getChildAt(i);
                View findScrollingChild = findScrollingChild(child);
                if (findScrollingChild != null) {
                    return findScrollingChild;
                }
            }
        }
        return null;
    }

    public final void setState(int i) {
        // Repeated calls with the current state do nothing.
        if (this.state == i) {
            return;
        }
        this.state = i;
        getView();
    }

    @Override
    public final boolean onInterceptTouchEvent(CoordinatorLayout coordinatorLayout, V view, MotionEvent motionEvent) {
        View view2;
        if (view.isShown() && this.enabled) {
            int actionMasked = motionEvent.getActionMasked();
            // On ACTION_DOWN a new gesture begins: the pointer is cleared and the old velocity
            // tracker is recycled so earlier movement does not carry over.
            if (actionMasked == 0) {
                this.activePointerId = -1;
                VelocityTracker velocityTracker = this.velocityTracker;
                if (velocityTracker != null) {
                    velocityTracker.recycle();
                    this.velocityTracker = null;
                }
            }
            if (this.velocityTracker == null) {
                this.velocityTracker = VelocityTracker.obtain();
            }
            this.velocityTracker.addMovement(motionEvent);
            if (actionMasked != 0) {
                // Up or cancel ends the gesture. A gesture that began outside the sheet clears the
                // flag and is not intercepted.
                if (actionMasked == 1 || actionMasked == 3) {
                    this.touchingScrollingChild = false;
                    this.activePointerId = -1;
                    if (this.touchOutsideView) {
                        this.touchOutsideView = false;
                        return false;
                    }
                }
            } else {
                int x = (int) motionEvent.getX();
                this.initialY = (int) motionEvent.getY();
                WeakReference<View> weakReference = this.nestedScrollingChildRef;
                if (weakReference != null) {
                    view2 = weakReference.get();
                } else {
                    view2 = null;
                }
                if (view2 != null && coordinatorLayout.isPointInChildBounds(view2, x, this.initialY)) {
                    this.activePointerId = motionEvent.getPointerId(motionEvent.getActionIndex());
                    this.touchingScrollingChild = true;
                } else {
                    this.touchingScrollingChild = false;
                }
                // activePointerId is still -1 here unless the touch landed in the scrolling child.
                // So the touch counts as outside only when it misses both that child and the
                // sheet.
                this.touchOutsideView = this.activePointerId == -1 && !coordinatorLayout.isPointInChildBounds(view, x, this.initialY);
            }
            if (!this.touchOutsideView && this.dragHelper != null && this.dragHelper.shouldInterceptTouchEvent(motionEvent)) {
                return true;
            }
            WeakReference<View> weakReference2 = this.nestedScrollingChildRef;
            View view3 = weakReference2 == null ? null : weakReference2.get();
            // Apart from the drag helper, a move is intercepted only when it leaves the scrolling
            // child's bounds, is not already a drag, and has gone past touch slop from initialY.
            return actionMasked == 2 && view3 != null && !this.touchOutsideView && this.state != 1 && !coordinatorLayout.isPointInChildBounds(view3, (int) motionEvent.getX(), (int) motionEvent.getY()) && Math.abs(((float) this.initialY) - motionEvent.getY()) > ((float) this.dragHelper.touchSlop);
        }
        return false;
    }

    @Override
    public final boolean onLayoutChild(CoordinatorLayout coordinatorLayout, V view, int layoutDirection) {
        // While dragging or settling the parent does not lay the sheet out again, so the offsets
        // below are recomputed without moving it back.
        if (this.state != 1 && this.state != 2) {
            if (coordinatorLayout.getFitsSystemWindows() && !view.getFitsSystemWindows()) {
                view.setFitsSystemWindows(true);
            }
            try {
                coordinatorLayout.onLayoutChild(view, layoutDirection);
            } catch (Exception unused) {
            }
        }
        int height = coordinatorLayout.getHeight();
        this.hiddenOffset = Screen.dp(96) + height;
        // Example: parent 2000 and sheet 1200 give 800; a sheet taller than its parent gives 0.
        this.expandedOffset = Math.max(0, coordinatorLayout.getHeight() - view.getHeight());
        // fitToContents is true in both constructors. Example: parent 2000, maxOffset 500 and
        // expandedOffset 800 give collapsedOffset max(1500, 800) = 1500.
        if (this.fitToContents) {
            this.collapsedOffset = Math.max(coordinatorLayout.getHeight() - this.maxOffset, this.expandedOffset);
        } else {
            this.maxOffset = Math.max(0, coordinatorLayout.getHeight() - this.collapsedOffset);
        }
        int i = this.state;
        // offsetTopAndBottom shifts by a delta, so the sheet lands on the offset only from a top
        // of 0. Dragging and settling keep the laid-out position.
        if (i == 3) {
            int i2 = this.expandedOffset;
            view.offsetTopAndBottom(i2);
        } else if (i == 4) {
            int i3 = this.collapsedOffset;
            view.offsetTopAndBottom(i3);
        } else if (i == 5) {
            view.offsetTopAndBottom(this.hiddenOffset);
        }
        // The drag helper is created once and reused; onTouchEvent also creates it if a touch
        // comes before the first layout.
        if (this.dragHelper == null) {
            this.dragHelper = new SheetDragHelper(coordinatorLayout.getContext(), coordinatorLayout, this.dragCallback, null);
        }
        this.viewRef = new WeakReference<>(view);
        // The scrolling child is found again on each layout, so a changed pager page or hierarchy
        // is picked up.
        this.nestedScrollingChildRef = new WeakReference<>(findScrollingChild(view));
        return true;
    }

    @Override
    public final boolean onNestedPreFling(CoordinatorLayout coordinatorLayout, V child, View target, float velocityX, float velocityY) {
        // Returns true for flings from the tracked child unless the sheet is expanded, which stops
        // the child flinging while the sheet is still moving.
        return this.enabled && target == this.nestedScrollingChildRef.get() && this.state != 3;
    }

    @Override
    public final void onNestedPreScroll(CoordinatorLayout coordinatorLayout, V target, View view, int dxUnused, int dx, int[] consumed, int type) {
        if (!this.enabled) {
            return;
        }
        WeakReference<View> weakReference = this.nestedScrollingChildRef;
        if (view != (weakReference == null ? null : weakReference.get())) {
            return;
        }
        int top = target.getTop();
        int i2 = top - dx;
        if (dx > 0) {
            int i3 = this.expandedOffset;
            // Example: top 900, expanded 800 and dx 150 give 750 < 800, so 100 is consumed and the
            // sheet stops at 800 as expanded.
            if (i2 < i3) {
                consumed[1] = top - i3;
                target.offsetTopAndBottom(-consumed[1]);
                setState(3);
            } else {
                consumed[1] = dx;
                target.offsetTopAndBottom(-dx);
                setState(1);
            }
        } else if (dx < 0) {
            boolean childScrollsUp = false;
            // When expanded, the sheet moves down only after the child has scrolled back to its
            // top.
            if (this.state == 3) {
                childScrollsUp = view.canScrollVertically(-1);
            }
            if (!childScrollsUp) {
                int i4 = this.collapsedOffset;
                // Example: top 1400, collapsed 1500 and dx -150 give 1550 > 1500, so consumed[1]
                // is -100, the sheet moves down 100 and the state becomes collapsed.
                if (i2 > i4) {
                    consumed[1] = top - i4;
                    target.offsetTopAndBottom(-consumed[1]);
                    setState(4);
                } else {
                    consumed[1] = dx;
                    target.offsetTopAndBottom(-dx);
                    setState(1);
                }
            }
        }
        target.getTop();
        getView();
        // Read by onStopNestedScroll to choose where to snap.
        this.lastScrollDy = dx;
        this.nestedScrolled = true;
    }

    @Override
    public final void onRestoreInstanceState(CoordinatorLayout parent, V child, Parcelable state) {
        SavedState savedState = (SavedState) state;
        savedState.getSuperState();
        int i = savedState.state;
        // A drag or slide cannot survive recreation, so dragging (1) and settling (2) restore as
        // collapsed.
        this.state = (i == 1 || i == 2) ? 4 : i;
    }

    @Override
    public final Parcelable onSaveInstanceState(CoordinatorLayout parent, V child) {
        return new SavedState(View.BaseSavedState.EMPTY_STATE, this.state);
    }

    @Override
    public final boolean onStartNestedScroll(CoordinatorLayout coordinatorLayout, V child, View directTargetChild, View target, int nestedScrollAxes, int type) {
        if (!this.enabled) {
            return false;
        }
        this.lastScrollDy = 0;
        this.nestedScrolled = false;
        // Bit 2 is the vertical scroll axis, so only vertical nested scrolls are taken.
        return (nestedScrollAxes & 2) != 0;
    }

    @Override
    public final void onStopNestedScroll(CoordinatorLayout coordinatorLayout, V child, View target, int type) {
        if (!this.enabled) {
            return;
        }
        int top0 = child.getTop();
        // The default target of 3 covers an upward last scroll and a release nearer to expanded.
        int targetState = 3;
        // A sheet already at the expanded offset becomes expanded with no slide.
        if (top0 == this.expandedOffset) {
            setState(3);
            return;
        }
        // A snap happens only when the tracked child actually scrolled the sheet since
        // onStartNestedScroll.
        if (target == this.nestedScrollingChildRef.get() && this.nestedScrolled) {
            int top = child.getTop();
            int lastScrollDy = this.lastScrollDy;
            int i;
            if (lastScrollDy > 0) {
                i = this.expandedOffset;
            } else if (lastScrollDy == 0) {
                if (Math.abs(top - this.expandedOffset) < Math.abs(top - this.collapsedOffset)) {
                    i = this.expandedOffset;
                } else {
                    i = this.collapsedOffset;
                    targetState = 4;
                }
            } else {
                i = this.hiddenOffset;
                // After a downward scroll the sheet hides only if its top is below hiddenOffset
                // minus maxOffset; otherwise it returns to collapsed.
                if (i != 0 && top > i - this.maxOffset) {
                    targetState = 5;
                } else {
                    i = this.collapsedOffset;
                    targetState = 4;
                }
            }
            if (this.dragHelper.smoothSlideView(child, child.getLeft(), i)) {
                setState(2);
                SettleRunnable settleRunnable = new SettleRunnable(child, targetState);
                child.postOnAnimation(settleRunnable);
            } else {
                setState(targetState);
            }
            this.nestedScrolled = false;
        }
    }

    @Override
    public final boolean onTouchEvent(CoordinatorLayout coordinatorLayout, V view, MotionEvent motionEvent) {
        if (view.isShown() && this.enabled) {
            int actionMasked = motionEvent.getActionMasked();
            // A new touch during a drag is consumed without reaching the drag helper, so the
            // running drag is not reset.
            if (this.state == 1 && actionMasked == 0) {
                return true;
            }
            if (this.dragHelper == null) {
                this.dragHelper = new SheetDragHelper(coordinatorLayout.getContext(), coordinatorLayout, this.dragCallback, null);
            }
            // The helper sees each event before the tracker is reset on ACTION_DOWN.
            this.dragHelper.processTouchEvent(motionEvent);
            if (actionMasked == 0) {
                this.activePointerId = -1;
                VelocityTracker velocityTracker = this.velocityTracker;
                if (velocityTracker != null) {
                    velocityTracker.recycle();
                    this.velocityTracker = null;
                }
            }
            if (this.velocityTracker == null) {
                this.velocityTracker = VelocityTracker.obtain();
            }
            this.velocityTracker.addMovement(motionEvent);
            // Once a move passes touch slop from initialY, the sheet is captured directly for the
            // moving pointer.
            if (actionMasked == 2 && !this.touchOutsideView && Math.abs(this.initialY - motionEvent.getY()) > this.dragHelper.touchSlop) {
                this.dragHelper.captureChildView(motionEvent.getPointerId(motionEvent.getActionIndex()), view);
            }
            // While the sheet is shown, every touch delivered here is consumed.
            return true;
        }
        return false;
    }

    /**
     * Returns null before the first layout or once the sheet view has been collected.
     */
    public final V getView() {
        WeakReference<V> weakReference = this.viewRef;
        if (weakReference == null) {
            return null;
        }
        return weakReference.get();
    }

    /**
     * Constructor for behaviors declared in layout attributes; it sets the same defaults as the
     * no-argument constructor.
     */
    public VkBottomSheetBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.fitToContents = true;
        ViewConfiguration.get(context).getScaledMaximumFlingVelocity();
        this.dragCallback = new DragCallback();
    }
}
