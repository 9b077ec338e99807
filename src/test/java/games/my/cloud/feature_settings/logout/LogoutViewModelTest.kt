/*
 * Confirms logout on the view model after loading the profile and leaving a pending link. It waits
 * for the event and then checks four things: the event is Success, authorization is off, the link
 * state is cleared to null, and the user is unregistered.
 */
package games.my.cloud.feature_settings.logout

import games.my.cloud.repositories.CloudGraph
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class LogoutViewModelTest {
    private val graph = CloudGraph()

    @After
    fun tearDown() = graph.close()

    @Test
    fun confirmedLogoutWipesTheSessionAndThePendingLink() {
        graph.server.answer("GET", "api/users/me/", CloudGraph.MONTHLY_USER)
        runBlocking { graph.user.loadUser() }
        // Leaves a link with parameters pending, so the test can check that logout clears it.
        graph.intents.intentWithParams("10.0.0.2", "5000", "on")
        val vm = LogoutViewModel_Factory.newInstance(graph.user, graph.intents)
        val events = mutableListOf<LogoutEvent>()
        vm.oneTimeEvents.observeForever { events += it }

        vm.onConfirm()
        // onConfirm works asynchronously, so the test waits for the first event.
        graph.waitFor { events.isNotEmpty() }

        assertEquals(LogoutEvent.Success, events.single())
        assertEquals(false, graph.auth.isAuthorized)
        assertEquals(null, graph.intents.getIntentState().value)
        assertEquals(false, runBlocking { graph.user.isUserRegistered() })
    }
}
