/*
 * Shows a minimal BaseBottomSheetFragment subclass in a FragmentActivity on a 900dp by 600dp
 * screen and checks that its dialog opens expanded, is known to ForegroundTracker, is 480 wide and
 * centred, and stops showing once the sheet is hidden.
 */
package com.vk.superapp.ui

import android.app.Application
import android.view.View
import androidx.fragment.app.FragmentActivity
import app.lifecycle.ForegroundTracker
import com.google.android.material.bottomsheet.BottomSheetBehavior
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, qualifiers = "w900dp-h600dp")
class BaseBottomSheetFragmentTest {

    /**
     * The smallest subclass: it inflates a platform list item layout and counts how often
     * onSetupDialog runs.
     */
    class Sheet : BaseBottomSheetFragment() {
        var setups = 0
        override fun getLayoutId() = android.R.layout.simple_list_item_1
        override fun onSetupDialog() {
            setups++
        }
    }

    @Test
    fun sheetOpensExpandedCentredAtMost480dpWideAndHidingItCancelsTheDialog() {
        val controller = Robolectric.buildActivity(FragmentActivity::class.java)
        // The theme is set before setup() creates the activity, so the dialog's views are built
        // under an AppCompat theme.
        controller.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar)
        val activity = controller.setup().get()
        val sheet = Sheet()
        sheet.show(activity.supportFragmentManager, "sheet")
        // show() commits its fragment transaction asynchronously, so the main looper is drained
        // before the dialog is read.
        ShadowLooper.idleMainLooper()

        val dialog = sheet.dialog!!
        assertTrue(dialog.isShowing)
        // The UI tracker knows the sheet.
        assertTrue(ForegroundTracker.observers.contains(ForegroundTracker.WeakOwnerRef(sheet)))
        val frame = dialog.requireViewById<View>(com.google.android.material.R.id.design_bottom_sheet)
        // The Material behaviour is taken from the design_bottom_sheet frame inside the dialog.
        val behavior = BottomSheetBehavior.from(frame)
        assertEquals(BottomSheetBehavior.STATE_EXPANDED, behavior.state)
        // A 900dp parent: the sheet is 480dp wide, moved (900 - 480) / 2 to the middle.
        assertEquals(480, frame.layoutParams.width)
        assertEquals(210f, frame.translationX)

        // Hiding the sheet and then running the looper is expected to dismiss the dialog, so it is
        // no longer showing.
        behavior.state = BottomSheetBehavior.STATE_HIDDEN
        ShadowLooper.idleMainLooper()
        assertFalse(dialog.isShowing)
    }
}
