/*
 * Places a ViewPager with three RecyclerView pages inside a sheet under CoordinatorLayout and
 * checks that, after layout, VkBottomSheetBehavior holds the list on the pager's current page as
 * its nested scrolling child.
 */
package com.vk.core.ui.bottomsheet.internal

import android.app.Activity
import android.app.Application
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class VkBottomSheetBehaviorTest {

    @Test
    fun theListOnThePagersCurrentPageIsTheScrollingChild() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val lists = List(3) { RecyclerView(activity) }
        val pager = ViewPager(activity)
        pager.adapter = object : PagerAdapter() {
            override fun getCount() = lists.size
            // instantiateItem returns the page view itself, so a view matches its item only by
            // identity.
            override fun isViewFromObject(view: View, item: Any) = view === item
            override fun instantiateItem(container: ViewGroup, position: Int): Any =
                lists[position].also { container.addView(it) }
            override fun destroyItem(container: ViewGroup, position: Int, item: Any) =
                container.removeView(item as View)
        }
        // Page 1 is selected, so the expected list is neither the first nor the last of the three.
        pager.currentItem = 1
        val behavior = VkBottomSheetBehavior<FrameLayout>()
        val sheet = FrameLayout(activity)
        sheet.addView(pager)
        val coordinator = CoordinatorLayout(activity)
        // The behavior is attached through the sheet's layout params, the way CoordinatorLayout
        // finds it.
        coordinator.addView(sheet, CoordinatorLayout.LayoutParams(-1, -1).apply { this.behavior = behavior })
        activity.setContentView(coordinator)
        // Running the main looper lets layout happen, which is when the behavior records its
        // scrolling child.
        ShadowLooper.idleMainLooper()

        // The behavior's reference is read with get(); it must be the current page's list.
        assertSame(lists[1], behavior.nestedScrollingChildRef.get())
    }
}
