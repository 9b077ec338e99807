/*
 * Lays out an AppBarLayout holding a 100 px bar and a 2 px AppBarShadowView above a tall
 * NestedScrollView, then checks the shadow's state before and after the content scrolls. The
 * scroll is followed by an explicit dispatch to the view tree's scroll listeners before the state
 * is read.
 */
package com.vk.core.view

import android.app.Application
import android.view.View
import android.view.ViewTreeObserver
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.FragmentActivity
import com.google.android.material.appbar.AppBarLayout
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AppBarShadowViewTest {

    @Test
    fun shadowHiddenWhileTheContentIsAtItsTopAndShownOnceItScrolled() {
        val controller = Robolectric.buildActivity(FragmentActivity::class.java)
        // The Material theme is set before setup(), since the app bar and its children are created
        // with the activity as context.
        controller.get().setTheme(com.google.android.material.R.style.Theme_MaterialComponents_Light_NoActionBar)
        val activity = controller.setup().get()
        val coordinator = CoordinatorLayout(activity)
        val appBar = AppBarLayout(activity)
        val shadow = AppBarShadowView(activity)
        appBar.addView(View(activity), MATCH_PARENT, 100)
        appBar.addView(shadow, MATCH_PARENT, 2)
        coordinator.addView(appBar, CoordinatorLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT))
        val content = NestedScrollView(activity)
        // 5000 px of content leaves the scroll view room to move by 300 px.
        content.addView(View(activity).apply { minimumHeight = 5000 })
        coordinator.addView(content, CoordinatorLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT).apply {
            // The scrolling behavior places the content below the app bar.
            behavior = AppBarLayout.ScrollingViewBehavior()
        })
        activity.setContentView(coordinator)
        ShadowLooper.idleMainLooper()
        // Before any scroll the state is 1, which differs from the SHADOW_ID expected after
        // scrolling.
        assertEquals(1, shadow.shadowState)

        // Moves the content 300 px down from its top.
        content.scrollTo(0, 300)
        // As the window's next frame does, the scroll is reported to the view tree's listeners.
        ViewTreeObserver::class.java.getDeclaredMethod("dispatchOnScrollChanged")
            .apply { isAccessible = true }.invoke(shadow.viewTreeObserver)
        // Lets any work posted by the scroll listener run before the state is read.
        ShadowLooper.idleMainLooper()
        assertEquals(AppBarShadowView.SHADOW_ID, shadow.shadowState)
    }
}
