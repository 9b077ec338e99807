/*
 * Shows the category screen for the New category over the graph's test server. It waits for the
 * grid's first tile to bind, checks the tile's title, and taps it. The view model is built from
 * the graph's games, tariffs and resources. The plans endpoint is answered with an empty list.
 */
package games.my.cloud.feature_library.category

import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.RecyclerView
import games.my.cloud.base.HiltFragmentHost
import games.my.cloud.base.HiltHostApplication
import games.my.cloud.base.commonmodels.GameCategoryType
import games.my.cloud.feature_library.R
import games.my.cloud.repositories.CloudGraph
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = HiltHostApplication::class)
class LibraryCategoryFragmentTest {
    private val graph = CloudGraph()

    @After
    fun tearDown() = graph.close()

    @Test
    fun showsTheCategoryGridFromTheApiAndOpensATappedGame() {
        graph.server.answer("GET", "api/games/", """{"count":1,"next":null,"results":[{"id":5,"name":"Chess","image":"https://cdn.example/chess.png"}]}""")
            .answer("GET", "api/plans/", "[]")
        // The category type goes into the arguments under categoryType. bundleOf accepts it only
        // if GameCategoryType.New is a type a Bundle can hold, otherwise it throws.
        val fragment = LibraryCategoryFragment().apply { arguments = bundleOf("categoryType" to GameCategoryType.New) }
        val host = HiltFragmentHost.show(fragment, LibraryCategoryViewModel::class.java to {
            LibraryCategoryViewModel_Factory.newInstance(graph.games, graph.tariffs, graph.context.resources)
        })
        val grid = host.requireViewById<RecyclerView>(R.id.games_list)
        // The view holder for position 0 exists only after the data arrives and the list lays out,
        // so it is polled.
        graph.waitFor { grid.findViewHolderForAdapterPosition(0) != null }
        val tile = grid.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("Chess", tile.requireViewById<TextView>(R.id.title).text.toString())

        tile.performClick()
        // Equality with a one-item list means exactly one navigation follows the tap.
        graph.waitFor { host.navigation == listOf("navigateTo") }
    }
}
