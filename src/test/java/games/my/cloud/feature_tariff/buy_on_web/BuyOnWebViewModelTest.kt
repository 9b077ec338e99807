/*
 * Follows buying a first plan on the web. The view model looks up the plan synced from the server,
 * clears the queue, starts a purchase, fetches the order's payment widget URL and emits OpenLink
 * with it. After the return from the web view it reloads the profile until the profile shows the
 * plan, then emits Success and hides the loader.
 */
package games.my.cloud.feature_tariff.buy_on_web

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
class BuyOnWebViewModelTest {
    private val graph = CloudGraph()

    @After
    fun tearDown() = graph.close()

    @Test
    fun firstPlanIsPaidOnTheWebAndAwaitedUntilTheProfileShowsIt() {
        // The first profile has no plan. The purchase returns order 501, whose widget URL OpenLink
        // must carry.
        graph.server.answer("GET", "api/users/me/", """{"username":"neo","session":{"user_id":7}}""")
            .answer("GET", "api/plans/", """[{"id":11,"name":"Month","slug":"month","price":"499","plan_type":1}]""")
            .answer("DELETE", "api/queue/delete/", "")
            .answer("POST", "api/plans/11/purchase/", """{"order_id":501}""")
            .answer("GET", "api/billing/orders/501/widget/", """{"url":"https://pay.example/501"}""")
        // Plans must be synced before getBuyLink so that games.my.cloud.month can be matched to
        // plan 11 by its slug.
        runBlocking { graph.user.loadUser(); graph.tariffs.syncTariffs() }
        val vm = BuyOnWebViewModel_Factory.newInstance(graph.tariffs, graph.user, graph.games, graph.tracker)
        val events = mutableListOf<BuyOnWebEvent>()
        vm.oneTimeEvents.observeForever { events += it }

        vm.getBuyLink("games.my.cloud.month")
        graph.waitFor { events.isNotEmpty() }
        assertEquals(BuyOnWebEvent.OpenLink("https://pay.example/501", "games.my.cloud.month"), events.single())
        // no plan yet: the queue is cleared before buying
        assertEquals(1, graph.server.requests.count { it.method == "DELETE" })

        vm.onReturnFromWebView()
        // The profile with the plan is served only after onReturnFromWebView, so Success needs a
        // later profile request.
        graph.server.answer("GET", "api/users/me/", CloudGraph.MONTHLY_USER)
        graph.waitFor { events.size == 2 }
        assertEquals(BuyOnWebEvent.Success, events.last())
        // The loader is off once success is reported.
        assertEquals(false, vm.showLoader.value)
    }
}
