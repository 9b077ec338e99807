/*
 * Tests the graph's UserRepositoryImpl. The first test loads the profile into Room and reads back
 * the profile, tariff and session quality derived from it. The second checks that registration
 * posts once and carries the pending referral. The third checks that a profile answer of no_reg
 * leads to registration during load, keeping the new profile.
 */
package games.my.cloud.userrepository.user

import games.my.cloud.repositories.CloudGraph
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class UserRepositoryImplTest {
    private val graph = CloudGraph()
    private val server = graph.server

    private fun repository(): UserRepositoryImpl = graph.user

    @After
    fun tearDown() = graph.close()

    @Test
    fun profileIsLoadedIntoRoomAndReadBack() = runBlocking {
        server.answer("GET", "api/users/me/", """{"username":"neo","minutes_balance":90,"minutes_played":10,
            "is_subscription_active":true,"lost_frames":"2.6","ping":"40",
            "session":{"user_id":7,"first_name":"Tom","last_name":"A","nickname":"t","email":"t@x","sex":"m"},
            "plan":{"name":"Month","slug":"month","price":"499.00 руб.","overlimits":[4],"params":{"nonNightPlan":1}}}""")
        val repo = repository()

        repo.loadUser()

        // The sex code "m" is turned into a display label, and the user id 7 becomes the string
        // "7".
        assertEquals(UserProfileInfo("7", null, "Tom", "A", "t", "t@x", "Мужской"), repo.getUserProfileInfo())
        val tariff = repo.getCurrentTariffData()!!
        // "499.00 руб." becomes "499 ₽", overlimits [4] gives overlimitId 4, and nonNightPlan 1
        // gives hasNightTime false.
        assertEquals(listOf(90L, "Month", "499 ₽", "month", true, 4, false),
            with(tariff) { listOf(minutesLeft, currentPlanName, nextPaymentAmount, planId, isMonthlyPlan, overlimitId, hasNightTime) })
        // lost_frames "2.6" is rated MEDIUM.
        assertEquals(LostFrameQuality.MEDIUM, repo.getLastSessionQuality().quality)
        assertEquals(true, repo.isPaidPlan())
        // The stored user's device id goes to the server once per repository
        repo.loadUser()
        // The device id is sent off the test thread, so waitFor pumps the looper until the request
        // shows up. After two loads there is still exactly one such request.
        graph.waitFor { server.requests.any { it.path.endsWith("set_device_id/") } }
        val sent = server.requests.filter { it.path.endsWith("set_device_id/") }
        assertEquals(listOf("""{"device_id":"dev"}"""), sent.map { it.body })
    }

    @Test
    fun registrationRunsOnceUntilLogout() = runBlocking {
        server.answer("POST", "api/users/register/", """{"username":"neo","session":{"user_id":8}}""")
            .answer("GET", "api/users/me/", """{"username":"neo","session":{"user_id":8}}""")
        val repo = repository()
        // Set before registering. The test expects it in the register body and expects it to be
        // cleared to "" afterwards.
        repo.setPendingReferral("friend")

        repo.registerUser()
        // The second call sends no further register request.
        repo.registerUser()

        val posts = server.requests.filter { it.method == "POST" && it.path.endsWith("register/") }
        assertEquals(1, posts.size)
        check(posts.single().body.contains("friend")) { posts.single().body }
        assertEquals("", repo.getPendingReferral())
        assertEquals("8", repo.getUserProfileInfo().id)
    }

    @Test
    fun aProfileNotYetRegisteredIsRegisteredOnLoadAndTheNewProfileKept() = runBlocking {
        server.answer("POST", "api/users/register/", """{"username":"neo","session":{"user_id":8}}""")
            .answer("GET", "api/users/me/", """{"error":"no_reg"}""")
        val repo = repository()

        // The timeout makes a load that never finishes fail after ten seconds instead of blocking
        // the test.
        withTimeout(10_000) { repo.loadUser() }

        // The id 8 comes from the register answer's session.
        assertEquals("8", repo.getUserProfileInfo().id)
    }
}
