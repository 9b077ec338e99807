/*
 * Tests TypeViewModel's plan purchase over the graph's user repository and analytics. With no
 * profile loaded, buying posts an Error event, and repeatLast retries the same plan. After the
 * profile is served and loaded, the same purchase ends with no retryable event and the loader off.
 */
package games.my.cloud.feature_tariff.type_picker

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
class TypeViewModelTest {
    private val graph = CloudGraph()

    @After
    fun tearDown() = graph.close()

    @Test
    fun buyingWithoutALoadedUserFailsAndRetriesTheSamePlanThenGoesThrough() {
        // No profile is scripted or loaded yet, so the first purchase has no stored user.
        val vm = TypeViewModel_Factory.newInstance(graph.user, graph.analytics)
        val events = mutableListOf<TypeEvent>()
        vm.oneTimeEvents.observeForever { events += it }

        vm.buyPlanClicked("year")
        graph.waitFor { events.isNotEmpty() }
        // Retries with no wait; the assertions below expect a Buy for the same plan to be the
        // latest event at once, after the first Error.
        vm.repeatLast()

        assertEquals(false, vm.showLoader.value)
        assertEquals(TypeEvent.Buy("year"), events.last())
        check(events.first() is TypeEvent.Error) { events }

        graph.server.answer("GET", "api/users/me/", CloudGraph.MONTHLY_USER)
        runBlocking { graph.user.loadUser() }
        vm.buyPlanClicked("year")
        // No repeatable event left means the purchase went through once a user was stored.
        graph.waitFor { !vm.hasRepeatableEvent() }
        assertEquals(false, vm.showLoader.value)
    }
}
