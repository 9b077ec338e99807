/*
 * Builds AuthWorkflowImpl by hand from the same Dagger factory methods the app uses, against a
 * fresh CloudApiServer for each test. It checks refresh on resume, the partner-code exchange and a
 * refused code. Tests that need stored credentials write authPrefs before calling workflow(),
 * which points gamehost.url at this test's server before the networks are built. tearDown closes
 * the server and clears the property.
 */
package games.my.cloud.authflow

import androidx.test.core.app.ApplicationProvider
import games.my.cloud.authprefs.di.AuthPrefsModule
import games.my.cloud.remotedata.di.NetAuthModule_Companion_ProvideNetworkFactory
import games.my.cloud.remotedata.di.NetExtAuthModule_ProvideNetworkFactory
import games.my.cloud.remotedata.di.OkHttpClientModule_Companion_ProvideOkHttpClientFactory
import games.my.cloud.usecases.preferences.impl.di.InternalPreferencesModule
import games.my.cloud.usecases.preferences.impl.di.InternalPreferencesModule_ProvidePreferencesFabricFactory
import java.security.InvalidParameterException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.cloud.CloudApiServer

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class AuthWorkflowImplTest {
    private val server = CloudApiServer()
    private val context = ApplicationProvider.getApplicationContext<android.content.Context>()
    /**
     * The workflow is given this same instance, so the test can seed stored tokens and read back
     * what the workflow saved.
     */
    private val authPrefs = AuthPrefsModule.providesAuthPrefs(context)

    private fun workflow(): AuthWorkflowImpl {
        System.setProperty("gamehost.url", server.url)
        val client = OkHttpClientModule_Companion_ProvideOkHttpClientFactory.provideOkHttpClient("1", "1.0", "35")
        return AuthWorkflowImpl(
            NetExtAuthModule_ProvideNetworkFactory.provideNetwork(client),
            NetAuthModule_Companion_ProvideNetworkFactory.provideNetwork(client),
            authPrefs,
            InternalPreferencesModule_ProvidePreferencesFabricFactory.providePreferencesFabric(InternalPreferencesModule(), context),
            CoroutineScope(Dispatchers.IO),
        )
    }

    /**
     * Waits up to 10 s for the first Ready state and returns its token; withTimeout throws if none
     * comes.
     */
    private fun AuthWorkflowImpl.awaitReady() = runBlocking {
        withTimeout(10_000) { state.first { it is AuthWorkflow.Ready } as AuthWorkflow.Ready }.token
    }

    @After
    fun tearDown() {
        server.close()
        System.clearProperty("gamehost.url")
    }

    @Test
    fun accessTokenAboutToExpireIsRefreshedOnResume() {
        val now = System.currentTimeMillis()
        authPrefs.setUserId("u1")
        authPrefs.setAccessToken("old")
        // Only one minute of access is left, which the test expects resume to treat as about to
        // expire.
        authPrefs.accessExpiry = now + 60_000
        authPrefs.refreshToken = "r1"
        authPrefs.setRefreshExpiry(now + 86_400_000)
        server.answer("POST", "token", """{"access_token":"new","expires_in":3600}""")
        val workflow = workflow()

        workflow.resume()

        val token = runBlocking {
            // Waits for a Ready carrying the new token, skipping any Ready that still holds the
            // old one.
            withTimeout(10_000) { workflow.state.first { (it as? AuthWorkflow.Ready)?.token?.accessToken == "new" } }
        }.let { (it as AuthWorkflow.Ready).token }
        // The refresh reply has no refresh token, so the stored r1 must be kept.
        assertEquals("r1", token.refreshToken)
        // single() also proves resume sent exactly one request: a form-encoded refresh grant using
        // r1.
        assertEquals("client_id=YOUR_OAUTH_CLIENT_ID&refresh_token=r1&grant_type=refresh_token", server.requests.single().body)
        assertEquals("new", authPrefs.tokenInfo!!.accessToken)
    }

    @Test
    fun partnerCodeIsExchangedOnlyWithTheIssuedSecret() {
        server.answer("POST", "oauth/token", """{"user_id":"u2","access_token":"a2","access_token_expires_in":3600,
            "refresh_token":"r2","refresh_token_expires_in":86400}""")
        val workflow = workflow()
        workflow.tickCountDown()
        val secret = (workflow.state.value as AuthWorkflow.OuterAuthInProgress).secret

        workflow.signIn("code", secret)

        assertEquals("a2", workflow.awaitReady().accessToken)
        // Only the client id and the code are sent; the secret is checked locally and never leaves
        // the workflow.
        assertEquals("""{"client_id":"YOUR_OAUTH_CLIENT_ID","code":"code"}""", server.requests.single().body)
        assertEquals("u2", authPrefs.tokenInfo!!.userId)
        // The secret is spent: replaying it is refused.
        assertThrows(InvalidParameterException::class.java) { workflow.signIn("code", secret) }
    }

    @Test
    fun aRefusedPartnerCodeLeavesTheSignInIdle() {
        // The server refuses the code with status 400.
        server.answer("POST", "oauth/token", """{"error":"invalid_grant"}""", 400)
        val workflow = workflow()
        workflow.tickCountDown()

        workflow.signIn("code", (workflow.state.value as AuthWorkflow.OuterAuthInProgress).secret)

        // After the failure the state goes back to Idle and no token is stored.
        runBlocking { withTimeout(10_000) { workflow.state.first { it == AuthWorkflow.Idle } } }
        assertEquals(null, authPrefs.tokenInfo)
    }
}
