/*
 * Tests the selection action menu through ActionModeCallbackAdapter on a Robolectric menu. Items
 * appear only for actions that have a handler, and prepare rebuilds them after a handler changes.
 * A click runs its handler and finishes the mode, and the content rect is cut to whole pixels. A
 * bare ActionMode stub records only whether finish was called.
 */
package actionmode

import android.app.Application
import android.graphics.Rect
import android.view.ActionMode
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.widget.PopupMenu
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SelectionActionMenuTest {

    private val app = RuntimeEnvironment.getApplication()
    private var finished = false
    /**
     * Its only behaviour is to set finished when finish() is called, which the tests check after a
     * click and after refused calls.
     */
    private val mode = object : ActionMode() {
        override fun setTitle(title: CharSequence?) {}
        override fun setTitle(resId: Int) {}
        override fun setSubtitle(subtitle: CharSequence?) {}
        override fun setSubtitle(resId: Int) {}
        override fun setCustomView(view: View?) {}
        override fun invalidate() {}
        override fun finish() { finished = true }
        override fun getMenu(): Menu? = null
        override fun getTitle(): CharSequence? = null
        override fun getSubtitle(): CharSequence? = null
        override fun getCustomView(): View? = null
        override fun getMenuInflater(): MenuInflater = MenuInflater(app)
    }

    @Test
    fun menuShowsSetActionsAndRunsTheClickedOne() {
        var copied = 0
        val menu = SelectionActionMenu(null).apply {
            onCopy = { copied++ }
            contentRect = androidx.compose.ui.geometry.Rect(1.5f, 2f, 30.9f, 40f)
        }
        val callback = ActionModeCallbackAdapter(menu)
        val items = PopupMenu(app, View(app)).menu
        assertTrue(callback.onCreateActionMode(mode, items))
        // Only onCopy is set, so creating the mode adds just the copy item.
        assertEquals(1, items.size())
        menu.onCut = {}
        // A handler set after creation shows only once prepare rebuilds the items: copy and cut
        // make two, with copy first.
        assertTrue(callback.onPrepareActionMode(mode, items))
        assertEquals(2, items.size())
        assertTrue(callback.onActionItemClicked(mode, items.getItem(0)))
        assertEquals(1, copied)
        assertTrue(finished)
        val out = Rect()
        callback.onGetContentRect(mode, null, out)
        // The float rect is truncated to ints, not rounded: 1.5 becomes 1 and 30.9 becomes 30.
        assertEquals(Rect(1, 2, 30, 40), out)
    }

    @Test
    fun nullsAndUnknownItemsAreRefused() {
        val menu = SelectionActionMenu(null)
        val items = PopupMenu(app, View(app)).menu
        // A null menu makes populateMenu throw, while refreshMenu with a null menu and a click on
        // an unknown item id only return false.
        assertThrows(IllegalArgumentException::class.java) { menu.populateMenu(null, items) }
        assertFalse(menu.refreshMenu(mode, null))
        assertFalse(menu.onMenuItemClicked(mode, items.add(0, 99, 0, "x")))
        // Neither refused call finished the mode, and no item was added under id 0.
        assertFalse(finished)
        assertNull(items.findItem(0))
    }
}
