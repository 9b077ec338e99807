/*
 * Drives the cloud API built by the network module against a local CloudApiServer. The server's
 * URL reaches the module through the gamehost.url system property. Answers are registered per
 * method and path with answer, and server.requests records each request so its query, headers and
 * body can be checked. The tests cover query building and the user agent, the mapping of a 403
 * answer, and how CheckGeoRemoteDataSetImpl turns each geo-check answer into true, false or an
 * exception.
 */
package games.my.cloud.remotedata

import games.my.cloud.base.CloudGamesException
import games.my.cloud.remotedata.di.NetCloudModule_Companion_ProvideNetworkFactory
import games.my.cloud.remotedata.di.OkHttpClientModule_Companion_ProvideOkHttpClientFactory
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertThrows
import promocode.CheckGeoRemoteDataSetImpl
import retrofit2.HttpException
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.cloud.CloudApiServer

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class CloudApiTest {
    private val server = CloudApiServer()
    /**
     * The property is set inside let, before provideNetwork runs, so the client is built against
     * the stub. tearDown clears it so no other test sees it.
     */
    private val api = System.setProperty("gamehost.url", server.url).let {
        NetCloudModule_Companion_ProvideNetworkFactory.provideNetwork(
            OkHttpClientModule_Companion_ProvideOkHttpClientFactory.provideOkHttpClient("7", "1.2", "35")
        )
    }

    @After
    fun tearDown() {
        server.close()
        System.clearProperty("gamehost.url")
    }

    @Test
    fun gamesArePagedAndParsedWithTheClientUserAgent() = runBlocking {
        server.answer("GET", "api/games/", """{"count":1,"next":null,"results":[{"id":5,"name":"Chess",
            "is_sellable":true,"launchers":[{"id":9,"launcher":"Steam","slug":"steam"}]}]}""")

        val page = api.getGames(page = 1, pageSize = 20, genres = listOf("a", "b"))

        val game = page.results!!.single()
        assertEquals(listOf(5, "Chess", true), listOf(game.id, game.name, game.isSellable))
        assertEquals("Steam", game.launchers!!.single().launcherName)
        val request = server.requests.single()
        // The genres list becomes repeated genres parameters, and o=-priority is added even though
        // the caller never passes it.
        assertEquals("page=1&page_size=20&o=-priority&genres=a&genres=b", request.query)
        assertEquals("CGAndroidClientMobile/1.2(7) Android/35", request.headers["user-agent"])
    }

    @Test
    fun forbiddenIsReportedAs299AndTheTokenHeaderIsSent() = runBlocking {
        server.answer("POST", "api/feedback/apply_cancellation_discount", """{"detail":"no discount"}""", 403)

        val response = api.applyCancellationDiscount("tok")

        // The test expects a 403 to reach the caller as code 299, with the body's detail text
        // parsed into errorString.
        assertEquals(299, response.code())
        assertEquals("no discount", response.body()!!.errorString)
        // The token passed as an argument is sent in the access-token header.
        assertEquals("tok", server.requests.single().headers["access-token"])
    }

    @Test
    fun geoCheckPassesOnSuccessAndFailsOnlyForABadLocation() = runBlocking {
        val geo = CheckGeoRemoteDataSetImpl(api)
        // An empty 200 answer yields true, a 451 with "Bad location" yields false, and a 410 lets
        // the HttpException reach the caller.
        server.answer("GET", "api/users/check_geo/", "")
        assertEquals(true, geo.checkGeo())
        server.answer("GET", "api/users/check_geo/", """{"error":"Bad location"}""", 451)
        assertEquals(false, geo.checkGeo())
        server.answer("GET", "api/users/check_geo/", "", 410)
        assertThrows(HttpException::class.java) { runBlocking { geo.checkGeo() } }
        // assertThrows returns the exception it caught, so this makes the runBlocking body return
        // Unit, as a JUnit test method must.
        Unit
    }

    @Test
    fun geoCheckFailsOnAServerErrorPage() = runBlocking {
        server.answer("GET", "api/users/check_geo/", "<html>Internal error</html>", 500)
        // Runs on Dispatchers.IO in its own scope, wrapped in runCatching, so the failure comes
        // back as a Result instead of cancelling runBlocking.
        val check = CoroutineScope(Dispatchers.IO).async { runCatching { CheckGeoRemoteDataSetImpl(api).checkGeo() } }

        // The five second timeout makes a hung check fail the test instead of blocking it.
        val error = withTimeout(5_000) { check.await() }.exceptionOrNull()

        // Compares the exact class, so a subclass of CloudGamesException would not pass.
        assertEquals(CloudGamesException::class.java, error?.javaClass)
    }
}
