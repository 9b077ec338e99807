/*
 * Drives the graph's TariffRepositoryImpl through loading plans and getting payment links. The
 * plan list holds a monthly plan, a hidden plan and a basic plan with included minutes. Each
 * purchase answer gives an order id, and that order's widget endpoint gives the payment URL. A
 * stored promo code is checked in the purchase body.
 */
package games.my.cloud.repositories.tariff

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
class TariffRepositoryImplTest {
    private val graph = CloudGraph()

    @After
    fun tearDown() = graph.close()

    @Test
    fun plansAreCachedAndBoughtThroughTheOrderWidget() = runBlocking {
        graph.server.answer("GET", "api/plans/", """[
            {"id":11,"name":"Month","slug":"month","price":"499","plan_type":1,"included_minutes":0,
             "android_payload":{"order":2,"linesV2":[{"mainText":"All games","subText":"4K"},{"subText":"lost"}]}},
            {"id":12,"name":"Hidden","slug":"hidden","plan_type":2,"android_payload":{"is_hide":true}},
            {"id":13,"name":"Basic","slug":"basic","price":"99","plan_type":0,"included_minutes":150}]""")
            .answer("POST", "api/plans/2/purchase/", """{"order_id":501}""")
            .answer("POST", "api/overlimits/4/purchase/", """{"order_id":502}""")
            .answer("GET", "api/billing/orders/501/widget/", """{"url":"https://pay.example/501"}""")
            .answer("GET", "api/billing/orders/502/widget/", """{"url":"https://pay.example/502"}""")
        val repo = graph.tariffs

        // updateTariff returns only the Basic plan, with its id prefixed by "games.my.cloud.".
        val hours = repo.updateTariff()
        // getHourTariffs yields just the Month plan here; the plan marked is_hide is left out.
        val month = repo.getHourTariffs().single()

        assertEquals(RepoHourTariff("games.my.cloud.basic", "Basic", 2, true, "99", null), hours.single())
        // Each feature line joins mainText and subText with "§". The line that has only a subText
        // is dropped.
        assertEquals(listOf("games.my.cloud.month", listOf("All games§4K")), listOf(month.id, month.features))
        // The stored promo code "SALE" is sent with the next plan purchase, next to force_update
        // true.
        repo.storeTariffs("SALE", emptyList())
        // Buying the month plan posts to api/plans/2/purchase/ and then reads the widget of order
        // 501.
        assertEquals("https://pay.example/501", repo.requestPaymentUrl(false, month.id))
        assertEquals("""{"force_update":true,"promocode":"SALE"}""", graph.posted("api/plans/2/purchase/").single().body)
        // With true, "4" is bought as an overlimit, giving order 502 and its widget URL.
        assertEquals("https://pay.example/502", repo.requestPaymentUrl(true, "4"))
    }
}
