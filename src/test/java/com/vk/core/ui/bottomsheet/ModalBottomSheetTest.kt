/*
 * Exercises the modal bottom sheet and one of its list rows under Robolectric. The first test
 * builds a sheet with a title, message, positive button and visibility listener, then checks its
 * layout, its accessibility description, its expanded state and the order of listener events when
 * the button closes it. The second checks that the accessibility dismiss action respects the
 * dialog's cancelable flag. The third inflates a title row from ItemAdapter in a themed context
 * and checks that its color comes from that theme.
 */
package com.vk.core.ui.bottomsheet

import android.app.Application
import android.view.ContextThemeWrapper
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import androidx.fragment.app.FragmentActivity
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.vk.core.ui.R
import com.vk.core.ui.utils.ItemAdapter
import com.vk.core.ui.utils.ListItem
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ModalBottomSheetTest {

    @Test
    fun sheetShowsItsTextsAndThePositiveButtonRunsItsListenerAndCloses() {
        val controller = Robolectric.buildActivity(FragmentActivity::class.java)
        // The theme is set on the not-yet-created activity, since setup() runs onCreate and the
        // views inflated later read it.
        controller.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar)
        val activity = controller.setup().get()
        val events = mutableListOf<String>()

        val sheet = ModalBottomSheet.Builder(activity, object : ModalBottomSheetBase.VisibilityListener {
            override fun onShown() { events += "shown" }
            override fun onDismissed() { events += "dismissed" }
        })
            .setTitle("Account already bound")
            .setMessage("Create a new one?")
            .setPositiveButton("Create") { events += "positive $it" }
            .show("bound")
        // Lets the work queued by show run, so the dialog exists and is showing.
        ShadowLooper.idleMainLooper()

        val dialog = sheet.dialog!!
        assertTrue(dialog.isShowing)
        // Shown expanded, its frame read out as a bottom sheet.
        val frame = dialog.requireViewById<View>(com.google.android.material.R.id.design_bottom_sheet)
        assertEquals("Bottom sheet", frame.contentDescription)
        assertEquals(BottomSheetBehavior.STATE_EXPANDED, BottomSheetBehavior.from(frame).state)
        assertEquals("Account already bound", dialog.requireViewById<TextView>(R.id.vk_modal_title).text.toString())
        assertEquals("Create a new one?", dialog.requireViewById<TextView>(R.id.vk_modal_message).text.toString())
        // Views the sheet leaves empty are taken out.
        assertNull(dialog.findViewById<View>(R.id.vk_modal_subtitle))
        assertEquals(View.GONE, dialog.requireViewById<View>(R.id.vk_modal_button_negative).visibility)

        dialog.requireViewById<TextView>(R.id.vk_modal_button_positive).performClick()
        ShadowLooper.idleMainLooper()
        assertFalse(dialog.isShowing)
        // The button's listener ran with -1 as its argument, and it ran before the sheet reported
        // its dismissal.
        assertEquals(listOf("shown", "positive -1", "dismissed"), events)
    }

    @Test
    fun accessibilityDismissCancelsOnlyACancelableSheet() {
        val controller = Robolectric.buildActivity(FragmentActivity::class.java)
        controller.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar)
        val activity = controller.setup().get()
        var cancelled = 0
        // Built without a visibility listener and shown without a tag; the cancel listener counts
        // calls.
        val sheet = ModalBottomSheet.Builder(activity).setTitle("Title").setOnCancelListener { cancelled++ }.show()
        ShadowLooper.idleMainLooper()
        val dialog = sheet.dialog!!
        val frame = dialog.requireViewById<View>(com.google.android.material.R.id.design_bottom_sheet)
        val dismiss = AccessibilityNodeInfoCompat.ACTION_DISMISS

        // While the dialog is not cancelable, the dismiss action reports it was not handled and
        // the sheet stays up.
        dialog.setCancelable(false)
        assertFalse(ViewCompat.performAccessibilityAction(frame, dismiss, null))
        assertTrue(dialog.isShowing)

        dialog.setCancelable(true)
        // Once cancelable, the action is handled, the dismissal completes after the looper runs,
        // and the cancel listener fires exactly once.
        assertTrue(ViewCompat.performAccessibilityAction(frame, dismiss, null))
        ShadowLooper.idleMainLooper()
        assertFalse(dialog.isShowing)
        assertEquals(1, cancelled)
    }

    @Test
    fun aTitleRowTakesItsTextColorFromTheTheme() {
        // A context wrapped in the auth theme, so theme attributes resolve against it.
        val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.VkClientAuthTheme)
        val adapter = ItemAdapter(listOf(ListItem.Title("Rules")), null)
        // The parent FrameLayout is built from the themed context, so the row inflates with that
        // theme.
        val holder = adapter.onCreateViewHolder(FrameLayout(context), adapter.getItemViewType(0))
        adapter.onBindViewHolder(holder, 0)
        val title = holder.itemView.requireViewById<TextView>(R.id.vk_primary_text)
        assertEquals("Rules", title.text.toString())
        // The expected color is the same resource resolved through the same context.
        assertEquals(context.getColor(R.color.vk_auth_text_primary), title.currentTextColor)
    }
}
