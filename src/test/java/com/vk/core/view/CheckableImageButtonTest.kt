/*
 * Saves a checked CheckableImageButton's hierarchy state and restores it into a new button with
 * the same id, once through a Parcel and once directly. The checks are that the checked flag
 * survives parceling, and that the drawable state reflects it even when the new button has already
 * computed its drawable state as unchecked.
 */
package com.vk.core.view

import android.app.Application
import android.os.Parcel
import android.os.Parcelable
import android.util.SparseArray
import android.view.ContextThemeWrapper
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CheckableImageButtonTest {

    @Test
    fun checkedComesBackFromAParceledHierarchyState() {
        val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), androidx.appcompat.R.style.Theme_AppCompat_Light)
        // Hierarchy state is stored under the view's id, so a view needs one to be saved, and the
        // recreated button must share it to receive the entry.
        val button = CheckableImageButton(context, null, 0).apply { id = 7; isChecked = true }
        val states = SparseArray<Parcelable>()
        button.saveHierarchyState(states)
        // As the activity's saved state goes through a parcel when the process dies.
        val parcel = Parcel.obtain()
        parcel.writeSparseArray(states)
        // Rewinds the parcel so reading starts where writing began.
        parcel.setDataPosition(0)
        // The test class's loader is passed so the button's saved state class can be found while
        // unparceling.
        val restored = parcel.readSparseArray(javaClass.classLoader, Parcelable::class.java)!!
        parcel.recycle()

        val recreated = CheckableImageButton(context, null, 0).apply { id = 7 }
        recreated.restoreHierarchyState(restored)
        assertTrue(recreated.isChecked)
    }

    @Test
    fun aRestoredCheckedButtonDrawsChecked() {
        val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), androidx.appcompat.R.style.Theme_AppCompat_Light)
        val button = CheckableImageButton(context, null, 0).apply { id = 7; isChecked = true }
        val states = SparseArray<Parcelable>()
        button.saveHierarchyState(states)

        // The recreated button has drawn itself unchecked before its state comes back.
        val recreated = CheckableImageButton(context, null, 0).apply { id = 7 }
        // Reading drawableState here makes the button compute and keep an unchecked state, which
        // restoring must then refresh.
        recreated.drawableState
        recreated.restoreHierarchyState(states)
        // The checked attribute appears in the state the button now reports.
        assertTrue(android.R.attr.state_checked in recreated.drawableState)
    }
}
