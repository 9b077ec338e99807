/*
 * Covers the game search screen in two ways. The first test types a query into the fragment,
 * expects a search request carrying it and the found tile in the results grid, and expects a tap
 * on the tile to navigate. The second lays out FilterLayoutManager on a bare RecyclerView with
 * fixed-size children and checks where each child lands when a row wraps.
 */
package games.my.cloud.feature_search

import android.view.View
import android.view.View.MeasureSpec
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import games.my.cloud.R
import games.my.cloud.base.HiltFragmentHost
import games.my.cloud.base.HiltHostApplication
import games.my.cloud.repositories.CloudGraph
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = HiltHostApplication::class)
class FilterFragmentTest {
    private val graph = CloudGraph()

    @After
    fun tearDown() = graph.close()

    @Test
    fun typedQueryShowsTheFoundGames() {
        // Plans are answered with an empty list because the screen's view model also asks for
        // them.
        graph.server.answer("GET", "api/games/", """{"count":1,"next":null,"results":[{"id":9,"name":"Doom","image":"https://cdn.example/doom.png"}]}""")
            .answer("GET", "api/plans/", "[]")
        val host = HiltFragmentHost.show(FilterFragment(), FilterViewModel::class.java to {
            FilterViewModel_Factory.newInstance(graph.auth, graph.games, graph.tariffs, graph.user, graph.context.resources)
        })
        val results = host.requireViewById<RecyclerView>(R.id.games_list)
        // Before any query the list is empty; a missing adapter also counts as zero.
        assertEquals(0, results.adapter?.itemCount ?: 0)

        // Setting the field's text is expected to start the search with no further action.
        host.requireViewById<TextView>(R.id.search).text = "doom"
        // The search runs asynchronously, so the test waits until the first tile has been bound.
        graph.waitFor { results.findViewHolderForAdapterPosition(0) != null }
        val tile = results.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("Doom", tile.requireViewById<TextView>(R.id.title).text.toString())
        // The query string must carry search=doom on a games request.
        assertTrue(graph.server.requests.any { it.path.endsWith("api/games/") && it.query.orEmpty().contains("search=doom") })

        tile.performClick()
        // The tile tap navigates asynchronously, so the test polls for the recorded navigation.
        graph.waitFor { host.navigation == listOf("navigateTo") }
    }

    /** A row whose last child is shorter than an earlier one: the next row starts below the tallest. */
    @Test
    fun theNextRowStartsBelowTheTallestChildOfTheRow() {
        val heights = listOf(80, 30, 50) // 100 wide each in a 250 wide list: two in the first row
        // The adapter creates plain views and fixes each child to 100 wide and the listed height.
        val list = RecyclerView(graph.context).apply {
            layoutManager = FilterLayoutManager()
            adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
                override fun getItemCount() = heights.size
                override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = object : RecyclerView.ViewHolder(View(parent.context)) {}
                override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
                    // Size comes from these layout params set at bind time.
                    holder.itemView.layoutParams = RecyclerView.LayoutParams(100, heights[position])
                }
            }
            // An exact 250 by 500 measure followed by a layout makes the layout manager place the
            // children.
            measure(MeasureSpec.makeMeasureSpec(250, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(500, MeasureSpec.EXACTLY))
            layout(0, 0, 250, 500)
        }
        // Item 0 sits at (0,0) with height 80 and item 1 at (100,0) with height 30. Item 2 would
        // end at 300, past 250, so it wraps to x 0 and y 80, the row's tallest height rather than
        // item 1's 30.
        assertEquals(listOf(0 to 0, 100 to 0, 0 to 80), (0 until list.childCount).map { list.getChildAt(it).let { c -> c.left to c.top } })
    }
}
