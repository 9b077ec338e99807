/*
 * Checks that checked filters and the typed query reach the games request. The view model's
 * LiveData is observed forever so it stays active. Each PagingData emission is submitted to an
 * AsyncPagingDataDiffer, because paged data loads only when something collects it, and that load
 * sends the request. The test then toggles a genre and a sort, types a query, and inspects the
 * last games request.
 */
package games.my.cloud.feature_search

import androidx.paging.AsyncPagingDataDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListUpdateCallback
import games.my.cloud.base.common_adapters.GameGridded
import games.my.cloud.feature_search.adapters.FilterCheck
import games.my.cloud.feature_search.adapters.FilterCheckType
import games.my.cloud.repositories.CloudGraph
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class FilterViewModelTest {
    private val graph = CloudGraph()

    @After
    fun tearDown() = graph.close()

    @Test
    fun checkedFiltersAndQueryGoIntoTheSearch() {
        // An empty games page is enough, since only the request's query is inspected.
        graph.server.answer("GET", "api/users/me/", CloudGraph.MONTHLY_USER).answer("GET", "api/games/", """{"count":0,"results":[]}""")
        val vm = FilterViewModel_Factory.newInstance(graph.auth, graph.games, graph.tariffs, graph.user, graph.context.resources)
        // Transformed LiveData computes only while observed, so an empty observer keeps the search
        // string flowing.
        vm.searchStringLiveData.observeForever { }
        // Items compare by equality and the update callback ignores every change; the differ
        // exists only to pull pages.
        val differ = AsyncPagingDataDiffer(object : DiffUtil.ItemCallback<GameGridded>() {
            override fun areItemsTheSame(a: GameGridded, b: GameGridded) = a == b
            override fun areContentsTheSame(a: GameGridded, b: GameGridded) = a == b
        }, object : ListUpdateCallback {
            override fun onInserted(position: Int, count: Int) {}
            override fun onRemoved(position: Int, count: Int) {}
            override fun onMoved(fromPosition: Int, toPosition: Int) {}
            override fun onChanged(position: Int, count: Int, payload: Any?) {}
        })
        vm.gamesPaged.observeForever { MainScope().launch { differ.submitData(it) } } // the result grid

        vm.loadScreen()
        // Filters load asynchronously with loadScreen, so the test waits for the list before
        // checking it.
        graph.waitFor { vm.filtersLiveData.value != null }
        // The loaded filters are expected to include a genre check with id shooter.
        assertTrue(vm.filtersLiveData.value!!.any { it is FilterCheck && it.id == "shooter" && it.type == FilterCheckType.GENRE })
        vm.onShowFiltersClicked()
        vm.onFilterChanged(FilterCheckType.GENRE, "shooter", true)
        vm.onFilterChanged(FilterCheckType.SORT, "NEW", true)
        // Changing filters is expected to reveal the actions.
        assertEquals(true, vm.showActionsLiveData.value)
        vm.onSearchChanged("doom")
        graph.waitFor { graph.server.requests.any { it.path.endsWith("api/games/") && it.query.orEmpty().contains("doom") } }
        // The last games request is the one made after every filter and query change.
        val query = graph.server.requests.last { it.path.endsWith("api/games/") }.query.orEmpty()
        // The message shows the query if the genre is missing from it.
        assertTrue(query, query.contains("shooter"))
        // The user id is expected to come from the scripted monthly profile.
        assertEquals("7", vm.userId.value)
    }
}
