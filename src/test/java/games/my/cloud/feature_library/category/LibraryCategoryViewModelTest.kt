/*
 * Checks that clicking a game emits the clicked-game event with its id. It also checks that the
 * view model requests plans when the tariff store has none, with an empty plan list answered.
 */
package games.my.cloud.feature_library.category

import games.my.cloud.repositories.CloudGraph
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class LibraryCategoryViewModelTest {
    private val graph = CloudGraph()

    @After
    fun tearDown() = graph.close()

    @Test
    fun gameClickOpensTheGameAndSyncsPlansWhenNoneAreStored() {
        graph.server.answer("GET", "api/plans/", "[]")
        val vm = LibraryCategoryViewModel_Factory.newInstance(graph.games, graph.tariffs, graph.context.resources)
        vm.onGameClicked(3)
        // Both conditions are awaited because the event and the plans request come from separate
        // work.
        graph.waitFor { vm.oneTimeEvents.value != null && graph.server.requests.any { it.path.endsWith("api/plans/") } }
        assertEquals(LibraryCategoryEvent.OnGameClicked(3), vm.oneTimeEvents.value)
    }
}
