/*
 * Follows TV sign-in. "init" returns a display code and a pull token, and "verify" is polled with
 * that token while it answers "wait". Registering a new "verify" answer changes what the next poll
 * gets. An "ok" answer hands over an oauth2 code, which is exchanged at oauth/token.
 */
package games.my.cloud.feature_auth.tv

import games.my.cloud.repositories.CloudFixture
import games.my.cloud.repositories.CloudGraph
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class AuthTVViewModelTest {
    private val graph = CloudGraph(CloudFixture(signedIn = false))

    @After
    fun tearDown() = graph.close()

    @Test
    fun codeIsShownAndPolledUntilThePhoneConfirmsIt() {
        graph.server.answer("POST", "tvauth/forward/init", """{"status":"ok","code":"K7Q2","token":"pull1"}""")
        graph.server.answer("POST", "tvauth/forward/verify", """{"status":"wait"}""")
        graph.server.answer("POST", "oauth/token", """{"user_id":"u3","access_token":"a3","access_token_expires_in":3600,
            "refresh_token":"r3","refresh_token_expires_in":86400}""")
        val vm = AuthTVViewModel_Factory.newInstance(graph.auth, graph.user)
        val events = mutableListOf<AuthTVEvent>()
        vm.oneTimeEvents.observeForever { events += it }

        vm.getTVToken()
        // Two verify requests prove that polling repeats after "wait" instead of stopping.
        graph.waitFor { graph.server.requests.count { it.path.endsWith("verify") } == 2 }
        assertEquals("K7Q2", vm.qrCodeState.value?.qrCode)
        // Loading ends once the code is shown, even though polling goes on.
        assertEquals(false, vm.loadingState.value)
        // The phone confirms the code: the next poll exchanges the code for tokens.
        graph.server.answer("POST", "tvauth/forward/verify", """{"status":"ok","oauth2_code":"c3"}""")
        // The event and the authorized flag can land at different moments, so the wait covers
        // both.
        graph.waitFor { events.isNotEmpty() && graph.auth.isAuthorized }

        assertEquals(AuthTVEvent.Success, events.single())
        // Each poll sends the pull token from init, not the code shown on screen.
        assertEquals("""{"token":"pull1"}""", graph.posted("verify").last().body)
        // The exchange body carries "c3", the code from the confirmed verify answer.
        assertEquals("""{"client_id":"YOUR_OAUTH_CLIENT_ID","code":"c3"}""", graph.posted("oauth/token").single().body)
    }
}
