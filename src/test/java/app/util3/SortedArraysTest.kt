/*
 * Tests the binary searches in SortedArrays, and that string resources resolve under Robolectric.
 */
package app.util3

import android.app.Application
import games.my.cloud.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SortedArraysTest {

    @Test
    fun binarySearchFindsKeyOrInsertionPoint() {
        // Only the first four entries are searched because the size argument is 4, so the trailing
        // 0 does not break the order.
        val array = intArrayOf(2, 5, 9, 14, 0)
        assertEquals(2, SortedArrays.binarySearchInts(4, 9, array))
        // A missing key returns the inverted insertion point: 10 belongs at index 3, giving -4,
        // and 20 belongs past the end at 4.
        assertEquals(3.inv(), SortedArrays.binarySearchInts(4, 10, array))
        assertEquals(4.inv(), SortedArrays.binarySearchInts(4, 20, array))
        // The long variant takes its arguments as array, size, key, and 3 belongs at index 1.
        assertEquals(1.inv(), SortedArrays.binarySearchLongs(longArrayOf(1, 8), 2, 3))
    }

    @Test
    fun resourcesComeFromTheLinkedApk() {
        val app = RuntimeEnvironment.getApplication()
        assertEquals("Navigate up", app.getString(R.string.abc_action_bar_up_description))
    }
}
