/*
 * Checks PersistentHashSet as a kotlinx PersistentSet that keeps insertion order and leaves
 * earlier versions unchanged. It also checks the default subList of SlicedList: nested slices map
 * to source positions, and bad indexes throw.
 */
package persistent

import android.app.Application
import app.collections.SlicedList
import kotlinx.collections.immutable.PersistentSet
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PersistentHashSetTest {

    @Test
    fun keepsInsertionOrderAcrossRemovalsAndLeavesOldVersions() {
        val empty: PersistentSet<String> = PersistentHashSet.EMPTY
        val abc = empty.add("a").add("b").add("c")
        // Adding an element already present returns the same instance.
        assertSame(abc, abc.add("b"))
        assertEquals(listOf("a", "c"), abc.remove("b").toList())
        // Removing and re-adding moves "a" to the end: b, c, a.
        assertEquals(listOf("b", "c", "a"), abc.remove("a").add("a").toList())
        assertEquals(listOf("a", "b"), abc.remove("c").toList())
        assertEquals(emptyList<String>(), abc.removeAll(listOf("a", "b", "c")).toList())
        // After all of these, abc itself is unchanged, because each operation produced a new set.
        assertEquals(listOf("a", "b", "c"), abc.toList())
    }

    @Test
    fun slicesAreViewsOfTheSourceWithCheckedIndexes() {
        // Element i is i, so a slice's values show which source positions it maps to; subList goes
        // to SlicedList's default, not AbstractList's.
        val source = object : AbstractList<Int>(), SlicedList<Int> {
            override val size = 10
            override fun get(index: Int) = index
            override fun subList(fromIndex: Int, toIndex: Int) = super<SlicedList>.subList(fromIndex, toIndex)
        }
        // subList(4, 8) covers 4 to 7, and its subList(1, 3) covers source positions 5 and 6.
        val slice = source.subList(4, 8).subList(1, 3)
        assertEquals(listOf(5, 6), slice)
        // The slice has size 2, so index 2 is out of range, and from greater than to is rejected
        // as an argument.
        assertThrows(IndexOutOfBoundsException::class.java) { slice[2] }
        assertThrows(IllegalArgumentException::class.java) { source.subList(3, 2) }
    }
}
