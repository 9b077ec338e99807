/*
 * Extension helpers for Android views: reading a view's rects, testing and setting visibility,
 * finding the first scrollable descendant, wrapping click listeners, and changing padding, margins
 * and gravity. The padding and margin setters compare with the current value and write only on a
 * change. After a margin change they assign layoutParams back so the change is applied. Several
 * setters come as a top-level function taking the view last, plus a View extension that forwards
 * to it.
 */
package com.vk.core.extensions

import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import widget.AdapterHostView

val View.globalVisibleRect: Rect
    get() {
        val rect = Rect()
        // The Boolean result is dropped; callers get only the rect.
        getGlobalVisibleRect(rect)
        return rect
    }

/**
 * Uses measured sizes, not laid-out bounds, so the result is only meaningful after a measure pass.
 */
val View.screenRect: Rect
    get() {
        val location = IntArray(2)
        getLocationOnScreen(location)

        val left = location[0]
        val top = location[1]
        // For example, a view at screen (10, 40) measured 100 by 50 gives Rect(10, 40, 110, 90).
        return Rect(left, top, left + measuredWidth, top + measuredHeight)
    }

/**
 * A null view and an INVISIBLE view both give false, from this check and from isGone.
 */
fun View?.isVisible(): Boolean {
    return this != null && visibility == View.VISIBLE
}

fun View?.isGone(): Boolean {
    return this != null && visibility == View.GONE
}

/**
 * Kotlin's default lazy is synchronized, so one TimeoutLock is made on first access and then
 * shared.
 */
@JvmField
val lazyTimeoutLock = lazy(TimeoutLockFactory)

/**
 * Depth-first search that checks the view itself before its children, visiting children in index
 * order. It returns the first RecyclerView or NestedScrollView found, or null. For example, a
 * LinearLayout holding a TextView and then a RecyclerView returns the RecyclerView.
 */
fun findScrollableView(view: View): View? {
    if (view is RecyclerView) {
        return view
    }
    if (view is AdapterHostView) {
        val childAdapters = view.adapter
    }
    if (view is NestedScrollView) {
        return view
    }
    if (view is ViewGroup) {
        for (i in 0 until view.childCount) {
            val child = view.getChildAt(i)
            val scrollableView = findScrollableView(child)
            if (scrollableView != null) {
                return scrollableView
            }
        }
    }
    return null
}

fun View.setInvisible() {
    visibility = View.INVISIBLE
}

fun View.setGone() {
    visibility = View.GONE
}

fun View.setVisible(visible: Boolean) {
    // Hiding uses GONE, not INVISIBLE, so the view also gives up its layout space.
    visibility = if (visible) View.VISIBLE else View.GONE
}

/**
 * A null listener clears the click listener. Otherwise the listener is wrapped in
 * LockedClickListener, which forwards the clicked view to it.
 */
fun View.setClickListener(listener: View.OnClickListener?) {
    if (listener == null) {
        setOnClickListener(null)
    } else {
        setOnClickListener(LockedClickListener { listener.onClick(it) })
    }
}

fun View.setOnClickAction(action: ((View) -> Unit)?) {
    if (action == null) {
        setOnClickListener(null)
    } else {
        setOnClickListener(LockedClickListener(action))
    }
}

fun setPaddingTop(paddingTop: Int, view: View) {
    // setPadding is called only when the new top value differs from the current one.
    if (paddingTop == view.paddingTop) {
        return
    } else {
        view.setPadding(view.paddingLeft, paddingTop, view.paddingRight, view.paddingBottom)
    }
}

fun setPaddingBottom(paddingBottom: Int, view: View) {
    if (paddingBottom == view.paddingBottom) {
        return
    } else {
        view.setPadding(view.paddingLeft, view.paddingTop, view.paddingRight, paddingBottom)
    }
}

fun View.show() {
    visibility = View.VISIBLE
}

fun View.setMargins(marginStart: Int, topMargin: Int, marginEnd: Int, bottomMargin: Int) {
    val params = layoutParams
    // Only MarginLayoutParams are changed. Any other params type, or null, leaves the view as it
    // is, with no error.
    if (params is ViewGroup.MarginLayoutParams &&
        (params.marginStart != marginStart || params.topMargin != topMargin || params.marginEnd != marginEnd || params.bottomMargin != bottomMargin)) {
        params.marginStart = marginStart
        params.topMargin = topMargin
        params.marginEnd = marginEnd
        params.bottomMargin = bottomMargin
        // The params are assigned back so the view requests a new layout with the changed margins.
        layoutParams = params
    }
}

fun setBottomMargin(bottomMargin: Int, view: View) {
    val param = view.layoutParams
    val currentBottomMargin = when (param) {
        is ViewGroup.MarginLayoutParams -> param.bottomMargin
        is FrameLayout.LayoutParams -> param.bottomMargin
        else -> return
    }
    if (currentBottomMargin != bottomMargin) {
        when (param) {
            is ViewGroup.MarginLayoutParams -> param.bottomMargin = bottomMargin
            is FrameLayout.LayoutParams -> param.bottomMargin = bottomMargin
            else -> return
        }
        view.layoutParams = param
    }
}

fun setTopMargin(topMargin: Int, view: View) {
    val params = view.layoutParams
    if (params is ViewGroup.MarginLayoutParams && params.topMargin != topMargin) {
        params.topMargin = topMargin
        view.layoutParams = params
    }
}

fun setMarginStart(marginStart: Int, view: View) {
    val params = view.layoutParams
    if (params is ViewGroup.MarginLayoutParams && params.marginStart != marginStart) {
        params.marginStart = marginStart
        view.layoutParams = params
    }
}

fun setMarginEnd(marginEnd: Int, view: View) {
    val params = view.layoutParams
    if (params is ViewGroup.MarginLayoutParams && params.marginEnd != marginEnd) {
        params.marginEnd = marginEnd
        view.layoutParams = params
    }
}

/**
 * Gravity is set only for LinearLayout, FrameLayout and CoordinatorLayout params. The params are
 * assigned back in every case.
 */
fun setGravity(gravity: Int, view: View) {
    val params = view.layoutParams
    when (params) {
        is LinearLayout.LayoutParams -> params.gravity = gravity
        is FrameLayout.LayoutParams -> params.gravity = gravity
        is CoordinatorLayout.LayoutParams -> params.gravity = gravity
    }
    view.layoutParams = params
}

/**
 * Registers a PreDrawActionListener built from the action and the view on the view's current
 * ViewTreeObserver.
 */
fun doOnPreDraw(action: () -> Unit, view: View) {
    view.viewTreeObserver.addOnPreDrawListener(PreDrawActionListener(action, view))
}

fun addLayoutChangeAction(action: () -> Unit, view: View) {
    view.addOnLayoutChangeListener(LayoutChangeActionListener(view, action, 0L))
}

/**
 * These receiver forms pass this as the view argument to the two-argument functions.
 */
fun View.setPaddingTop(paddingTop: Int) = setPaddingTop(paddingTop, this)

fun View.setTopMargin(topMargin: Int) = setTopMargin(topMargin, this)

fun View.setBottomMargin(bottomMargin: Int) = setBottomMargin(bottomMargin, this)

fun View.setMarginStart(marginStart: Int) = setMarginStart(marginStart, this)

fun View.setMarginEnd(marginEnd: Int) = setMarginEnd(marginEnd, this)
