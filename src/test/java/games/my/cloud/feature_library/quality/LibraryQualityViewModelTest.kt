package games.my.cloud.feature_library.quality

import games.my.cloud.repositories.CloudGraph
import games.my.cloud.userrepository.user.LastSessionQuality
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class LibraryQualityViewModelTest {
    private val graph = CloudGraph()

    @After
    fun tearDown() = graph.close()

    @Test
    fun qualityWithoutASessionIsUnknownAndPlansAreSynced() {
        graph.server.answer("GET", "api/plans/", "[]")
        val vm = LibraryQualityViewModel_Factory.newInstance(graph.user, graph.tariffs)
        vm.loadQuality()
        graph.waitFor { graph.server.requests.any { it.path.endsWith("api/plans/") } }
        assertEquals(LastSessionQuality(null, null), vm.qualityLiveData.value)
    }
}
