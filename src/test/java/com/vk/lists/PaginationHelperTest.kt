/*
 * Drives PaginationHelper bound to a RecyclerPaginatedView, using a fake Server that appends
 * consecutive integers to the adapter and reports each page back to the helper. Every loadPage
 * call records its offset in asked, so the tests assert which pages were requested and in what
 * order. The view is measured and laid out by hand at 500×500 and scrolled with scrollBy to reach
 * the list's end. The tests also check which of the list, the error view and the empty view is
 * visible after a failure, a retry and an empty first page.
 */
package com.vk.lists

import android.app.Activity
import android.app.Application
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PaginationHelperTest {

    /**
     * Rows are 100px high, so a 500px view shows five rows at a time.
     */
    private class Adapter(val items: MutableList<Int>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun getItemCount() = items.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            object : RecyclerView.ViewHolder(View(parent.context).apply {
                layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 100)
            }) {}

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) = Unit
    }

    /** Serves [total] items in pages; the first [failures] calls fail. */
    private class Server(val adapter: Adapter, val total: Int, var failures: Int = 0) : PaginationHelper.PagedDataProvider {
        /**
         * Offsets in call order. Failed attempts are recorded too, so a retry shows up as the same
         * offset twice.
         */
        val asked = mutableListOf<Int>()

        override fun loadPage(helper: PaginationHelper, offset: Int, pageSize: Int) {
            asked += offset
            // A failing call adds no items. It only decrements the counter and reports the
            // failure, so the next call succeeds.
            if (failures > 0) {
                failures--
                helper.onPageFailed(RuntimeException("down"))
                return
            }
            // Clamps the last page. With total 25 and offset 20, a page size of 10 gives 5.
            val count = minOf(pageSize, total - offset)
            repeat(count) { adapter.items += offset + it }
            adapter.notifyItemRangeInserted(offset, count)
            // hasMore is false once the page reaches the total. For example, 20 + 5 = 25 is not
            // below 25.
            helper.onPageLoaded(count, offset + count < total)
        }
    }

    private fun paginatedView(adapter: Adapter): RecyclerPaginatedView {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // The view is created with the activity's context but is not added to its layout. Only the
        // calls to layout below measure and place it.
        return RecyclerPaginatedView(activity).also { it.recyclerView.adapter = adapter }
    }

    /**
     * Measures and places the view at 500×500 by hand, so the RecyclerView has laid-out rows to
     * scroll over.
     */
    private fun layout(view: View) {
        view.measure(View.MeasureSpec.makeMeasureSpec(500, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(500, View.MeasureSpec.EXACTLY))
        view.layout(0, 0, 500, 500)
    }

    @Test
    fun pagesAreLoadedAsTheListIsScrolledToItsEndUntilTheLastOne() {
        val adapter = Adapter(mutableListOf())
        val view = paginatedView(adapter)
        val server = Server(adapter, total = 25)

        // Binding asks for the first page at once: offset 0 is already recorded before any scroll.
        val helper = PaginationHelperUtil.buildAndBind(
            PaginationHelper.Builder(server).setPageSize(10).setPrefetchThreshold(3), view)
        layout(view)
        assertEquals(listOf(0), server.asked)
        assertEquals(View.VISIBLE, view.recyclerView.visibility)

        // Five of the ten 100px rows show; scrolling to the last one asks for the next page.
        view.recyclerView.scrollBy(0, 1000)
        assertEquals(listOf(0, 10), server.asked)
        // Lays the view out again after each load, so the newly inserted rows exist before the
        // next scroll.
        layout(view)
        view.recyclerView.scrollBy(0, 1000)
        layout(view)
        view.recyclerView.scrollBy(0, 1000)
        // The third page held the last 5 items: nothing more is asked.
        assertEquals(listOf(0, 10, 20), server.asked)
        assertEquals(25, adapter.itemCount)
        // canLoadMore turns false after the page whose onPageLoaded reported no more items.
        assertEquals(false, helper.canLoadMore)
    }

    @Test
    fun aFailedFirstPageShowsTheErrorWhoseRetryLoadsItAndAnEmptyListShowsTheEmptyState() {
        val adapter = Adapter(mutableListOf())
        val view = paginatedView(adapter)
        // failures = 1 makes only the first loadPage call fail.
        val server = Server(adapter, total = 5, failures = 1)

        PaginationHelperUtil.buildAndBind(PaginationHelper.Builder(server), view)
        // A failed first page replaces the list with the error view.
        assertEquals(View.VISIBLE, view.errorView.visibility)
        assertEquals(View.GONE, view.recyclerView.visibility)

        (view.errorView.getChildAt(1) as Button).performClick()
        assertEquals(listOf(0, 0), server.asked)
        assertEquals(View.VISIBLE, view.recyclerView.visibility)
        assertEquals(View.GONE, view.errorView.visibility)

        val emptyView = paginatedView(Adapter(mutableListOf()))
        // total 0 makes the first page report zero items and no more pages. The helper then shows
        // the empty view.
        PaginationHelperUtil.buildAndBind(PaginationHelper.Builder(Server(Adapter(mutableListOf()), total = 0)), emptyView)
        assertEquals(View.VISIBLE, emptyView.emptyView.visibility)
    }
}
