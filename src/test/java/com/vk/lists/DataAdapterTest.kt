/*
 * Checks that DataAdapter's removeItem and clear change the list held in a DefaultItemStore, and
 * which RecyclerView notifications each of them sends to a registered observer.
 */
package com.vk.lists

import android.app.Application
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DataAdapterTest {

    /**
     * A minimal concrete adapter: bare views and a binding that does nothing, so only
     * DataAdapter's list operations are under test.
     */
    private class Adapter(store: DefaultItemStore<String>) : DataAdapter<String, RecyclerView.ViewHolder>(store) {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            object : RecyclerView.ViewHolder(View(parent.context)) {}

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) = Unit
    }

    @Test
    fun removeTakesOutTheFirstEqualItemAndClearEmptiesTheListTellingTheRecyclerView() {
        val store = DefaultItemStore<String>()
        store.itemList.addAll(listOf("a", "b", "a"))
        val adapter = Adapter(store)
        val events = mutableListOf<String>()
        adapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onChanged() {
                events += "changed"
            }

            override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) {
                events += "removed $positionStart $itemCount"
            }
        })

        // Only the first "a", at index 0, is removed. That produces the "removed 0 1" event and
        // leaves the second "a" in place.
        adapter.removeItem("a")
        assertEquals(listOf("b", "a"), adapter.list)
        // No equal item: nothing changes and nobody is told.
        adapter.removeItem("z")
        // Clearing sends one onChanged rather than a range removal, which is why the last event is
        // "changed".
        adapter.clear()

        assertEquals(0, adapter.itemCount)
        // Exactly two events. The failed removal of "z" in between added none.
        assertEquals(listOf("removed 0 1", "changed"), events)
    }
}
