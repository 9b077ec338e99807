/*
 * Runnable that picks a shadow state from the host's scroll target and passes it to the shadow
 * view only when it changes. It does nothing until the host has a coordinator layout, an app bar
 * and a scroll target.
 */
package com.vk.core.view

import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.appbar.AppBarLayout

class ShadowUpdater(
    private val owner: AppBarShadowView.Host,
    private val shadowView: AppBarShadowView
) : Runnable {

    override fun run() {
        val coordinatorLayout: CoordinatorLayout? = owner.coordinatorLayout
        val appBarLayout: AppBarLayout? = owner.appBarLayout
        val scrollTarget = owner.scrollTarget

        if (coordinatorLayout == null || appBarLayout == null || scrollTarget == null) {
            return
        }

        var canScrollUp: Boolean
        val id = AppBarShadowView.SHADOW_ID
        canScrollUp = !scrollTarget.canScrollVertically(-1)
        if (scrollTarget is RecyclerView) {
            var layoutManager = scrollTarget.layoutManager

            if (layoutManager is LinearLayoutManager) {
                if (layoutManager.orientation == LinearLayoutManager.VERTICAL) {
                    if (!canScrollUp) {
                        // For a vertical linear list that can still scroll up, a completely
                        // visible first item also counts as the top. A small offset that hides
                        // part of item 0 leaves the value false.
                        canScrollUp = layoutManager.findFirstCompletelyVisibleItemPosition() == 0
                    }
                }
            }

            // Horizontal lists leave the shadow state untouched
            if (layoutManager is LinearLayoutManager) {
                if (layoutManager.orientation == LinearLayoutManager.HORIZONTAL && shadowView.allowVertical) {
                    return
                }
            }
        }

        val state = if (canScrollUp) {
            1
        } else {
            2
        }

        // Comparing first keeps updateShadowState from running on scroll events that leave the
        // state the same.
        if (shadowView.shadowState != state) {
            shadowView.shadowState = state
            shadowView.updateShadowState()
        }
    }
}
