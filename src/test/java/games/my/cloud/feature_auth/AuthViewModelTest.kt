package games.my.cloud.feature_auth

import androidx.lifecycle.viewModelScope
import games.my.cloud.authflow.AuthWorkflow
import games.my.cloud.base.exception.NoRegException
import games.my.cloud.repositories.CloudFixture
import games.my.cloud.repositories.CloudGraph
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class AuthViewModelTest {
    private val fixture = CloudFixture(signedIn = false)
    private val graph = CloudGraph(fixture)

    @After
    fun tearDown() = graph.close()

    @Test
    fun signInWithTheIssuedSecretRegistersANewUserAndLandsInLibrary() {
        graph.server.answer("POST", "oauth/token", """{"user_id":"u2","access_token":"a2","access_token_expires_in":3600,
            "refresh_token":"r2","refresh_token_expires_in":86400}""")
        graph.server.answer("POST", "api/users/register/", """{"username":"neo","session":{"user_id":8}}""")
        graph.server.answer("GET", "api/users/me/", CloudGraph.MONTHLY_USER)
        val vm = AuthViewModel_Factory.newInstance(graph.user, fixture.workflow)
        val events = mutableListOf<AuthEvent>()
        vm.oneTimeEvents.observeForever { events += it }
        vm.collectAuthState(vm.viewModelScope)

        // The Sign in button: a one-time secret for the SSO page; the redirect brings it back.
        vm.authWorkflowGoNext()
        val secret = (vm.state.value as AuthWorkflow.OuterAuthInProgress).secret
        fixture.workflow.signIn("code", secret)
        graph.waitFor { events.isNotEmpty() }
        assertEquals(AuthEvent.Success, events.removeAt(0))

        // As AuthFragment.handleEvents does: not registered yet, so register, then go to the library.
        vm.doIfRegistered { error("not registered yet") }
        graph.waitFor { events.isNotEmpty() }
        assertTrue((events.single() as AuthEvent.Error).throwable is NoRegException)
        var landed = false
        vm.registerUser { landed = true }
        graph.waitFor { landed }

        assertEquals("a2", graph.posted("api/users/register/").single().headers["access-token"])
    }
}
