/*
 * Checks CheckEventRepoImpl over PairRemoteDataSetImpl and the stub server, and ReviewStore over
 * ReviewPreferencesImpl. The event check returns the reward events while the answer's enabled flag
 * is true and throws once it is false. The review flag, once set, reads true a single time.
 */
package games.my.cloud.repositories.reward

import app.feedback.ReviewStore
import games.my.cloud.localdata.prefs.ReviewPreferencesImpl
import games.my.cloud.remotedata.IronsourceNotAvailableException
import games.my.cloud.repositories.CloudGraph
import games.my.cloud.usecases.preferences.impl.di.InternalPreferencesModule
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import promocode.PairRemoteDataSetImpl

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class CheckEventRepoImplTest {
    private val cloud = CloudGraph()
    private val preferences = InternalPreferencesModule().providePreferencesFabric(cloud.context)

    @After
    fun tearDown() = cloud.close()

    @Test
    fun rewardEventsAreReadOnlyWhileTheAdNetworkIsOn() = runBlocking<Unit> {
        val repo = CheckEventRepoImpl_Factory.newInstance(PairRemoteDataSetImpl(cloud.cloudApi), cloud.auth)
        cloud.server.answer("GET", "api/advertising/check_event_v2",
            """{"user_video_rewards":[{"event_id":"e1","openudid":"dev"}],"is_ironsource_enabled":true}""")
        // checkEvent returns a flow. Its first value holds the events, and the argument is sent as
        // the openudid query parameter.
        assertEquals("e1", repo.checkEvent("dev").first()!!.events.single().eventId)
        assertEquals("openudid=dev", cloud.server.requests.single().query)

        // A second answer for the same method and path is the one the server gives next.
        cloud.server.answer("GET", "api/advertising/check_event_v2", """{"user_video_rewards":[],"is_ironsource_enabled":false}""")
        // The exception comes from the checkEvent call itself, before any flow is collected.
        assertThrows(IronsourceNotAvailableException::class.java) { runBlocking { repo.checkEvent("dev") } }
    }

    @Test
    fun reviewIsOfferedOnce() = runBlocking {
        val store = ReviewStore(ReviewPreferencesImpl(preferences))
        store.setShowReview(true)
        // Reading the flag clears it: true first, false after.
        assertEquals(listOf(true, false), listOf(store.getShowReview(), store.getShowReview()))
    }
}
