/*
 * Checks that a successful payment logs a purchase event and then a payment event for the plan,
 * both with the mobile value, and then emits Success once. A later close adds no event.
 */
package games.my.cloud.feature_tariff.buy

import analytics.AnalyticsLogger
import games.my.cloud.repositories.CloudGraph
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class TariffBuyViewModelTest {
    private val graph = CloudGraph()

    @After
    fun tearDown() = graph.close()

    @Test
    fun paidPageLogsThePurchaseThenReportsSuccess() {
        val logged = mutableListOf<AnalyticsLogger.AnalyticsEvent>()
        // A recording logger replaces graph.analytics so the logged events can be compared in
        // order.
        val analytics = object : AnalyticsLogger {
            override fun setUserProperty(propertyName: String, value: String?) {}
            override fun logEvent(event: AnalyticsLogger.AnalyticsEvent) { logged += event }
        }
        val vm = TariffBuyViewModel_Factory.newInstance(graph.intents, graph.user, analytics, graph.tracker)
        val events = mutableListOf<TariffBuyEvent>()
        vm.oneTimeEvents.observeForever { events += it }

        vm.onSuccessPayment("games.my.cloud.month")
        graph.waitFor { events.isNotEmpty() }

        assertEquals(listOf(AnalyticsLogger.AnalyticsEvent.PurchaseEvent("games.my.cloud.month", "mobile"),
            AnalyticsLogger.AnalyticsEvent.PaymentEvent("games.my.cloud.month", "mobile")), logged)
        assertEquals(TariffBuyEvent.Success, events.single())
        vm.onClose() // a result is pending, so closing adds nothing
        assertEquals(1, events.size)
    }
}
