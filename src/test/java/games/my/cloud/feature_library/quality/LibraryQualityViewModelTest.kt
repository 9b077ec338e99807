/*
 * Loads a user whose record is extended with lost frames and ping. It then checks the last-session
 * quality the view model reads and that it asks the server for plans.
 */
package games.my.cloud.feature_library.quality

import games.my.cloud.repositories.CloudGraph
import games.my.cloud.userrepository.user.LastSessionQuality
import games.my.cloud.userrepository.user.LostFrameQuality
import kotlinx.coroutines.runBlocking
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
    fun lastSessionQualityIsReadFromTheUserAndPlansAreSynced() {
        graph.server.answer("GET", "api/plans/", "[]")
            .answer("GET", "api/users/me/", CloudGraph.MONTHLY_USER.replace("\"username\"", "\"lost_frames\":2,\"ping\":40,\"username\""))
        runBlocking { graph.user.loadUser() }
        val vm = LibraryQualityViewModel_Factory.newInstance(graph.user, graph.tariffs)
        vm.loadQuality()
        graph.waitFor { graph.server.requests.any { it.path.endsWith("api/plans/") } }
        // Two lost frames are expected to rate MEDIUM, and the ping of 40 passes through
        // unchanged.
        assertEquals(LastSessionQuality(LostFrameQuality.MEDIUM, 40), vm.qualityLiveData.value)
    }
}
