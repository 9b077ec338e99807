/*
 * Checks the paged session history through the view model alone. The paging flow is collected into
 * an AsyncPagingDataDiffer whose list callbacks do nothing, so items can be read from its snapshot
 * without a RecyclerView. One page of two sessions is expected. The complete session has a
 * formatted start time and duration, and the session without times has empty strings. There must
 * be a single request carrying the page query and the access-token header.
 */
package games.my.cloud.feature_settings.sessions

import androidx.lifecycle.viewModelScope
import androidx.paging.AsyncPagingDataDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListUpdateCallback
import games.my.cloud.adelegate.ADItem
import games.my.cloud.feature_settings.adelegates.SessionsHistoryItem
import games.my.cloud.repositories.CloudGraph
import games.my.cloud.repositories.game_sessions.GameSessionsRepositoryImpl
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class SettingsSessionsViewModelTest {
    private val graph = CloudGraph()

    @After
    fun tearDown() = graph.close()

    @Test
    fun pastSessionsArePagedFromTheApiWithStartAndLength() {
        graph.server.answer("GET", "api/game_sessions/", """{"next":null,"results":[{"id":"s1","name":"Doom",
            "start_time":"2030-03-05T10:00:00Z","finish_time":"2030-03-05T10:45:00Z"},{"id":"s2","name":"Quake"}]}""")
        val vm = SettingsSessionsViewModel_Factory.newInstance(GameSessionsRepositoryImpl(graph.cloudApi, graph.auth), graph.context.resources)
        // Identity and content are both plain equality, which is enough because the items are only
        // read, never edited.
        val same = object : DiffUtil.ItemCallback<ADItem>() {
            override fun areItemsTheSame(a: ADItem, b: ADItem) = a == b
            override fun areContentsTheSame(a: ADItem, b: ADItem) = a == b
        }
        // Both the diffing and the updates run on the main dispatcher.
        val differ = AsyncPagingDataDiffer(same, object : ListUpdateCallback {
            override fun onInserted(position: Int, count: Int) {}
            override fun onRemoved(position: Int, count: Int) {}
            override fun onMoved(fromPosition: Int, toPosition: Int) {}
            override fun onChanged(position: Int, count: Int, payload: Any?) {}
        }, Dispatchers.Main, Dispatchers.Main)

        // The collection runs in the view model's scope, and collectLatest drops a pending
        // submission once newer PagingData arrives.
        vm.viewModelScope.launch { vm.getSessionsPagedData().collectLatest { differ.submitData(it) } }
        graph.waitFor { differ.itemCount == 2 }

        val (doom, quake) = differ.snapshot().items.map { it as SessionsHistoryItem }
        assertEquals(listOf("s1", "Doom", "45 min"), listOf(doom.id, doom.name, doom.duration))
        check("2030" in doom.startTime) { doom.startTime }
        // Quake has no start or finish time, so both fields come out as empty strings.
        assertEquals("" to "", quake.startTime to quake.duration)
        // next is null, so only page 1, with page size 30, is requested.
        assertEquals("page=1&page_size=30", graph.server.requests.single().query)
        // The token comes from graph.auth, which is passed to the repository.
        assertEquals("tok", graph.server.requests.single().headers["access-token"])
    }
}
