/*
 * Runs the promo code view model against a real promo code repository over the fake API. The
 * tariffs repository receives any plans a code unlocks. Each test answers POST api/codes/
 * differently and checks what the view model publishes. The cases are a success text for granted
 * hours, a human-readable error for unknown or refused codes, cached plans for a discount, and an
 * Error event for a server failure.
 */
package games.my.cloud.feature_settings.promocode

import app.promocode.PromocodeRepositoryImpl
import games.my.cloud.repositories.CloudGraph
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import promocode.PromocodeRepository

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class PromocodeViewModelTest {
    private val graph = CloudGraph()
    /**
     * JUnit creates a new test instance for each test, so each test gets its own view model and
     * graph.
     */
    private val vm = PromocodeViewModel_Factory.newInstance(
        PromocodeRepositoryImpl(PromocodeRepository(graph.cloudApi), graph.auth, graph.tariffs), graph.context.resources)

    @After
    fun tearDown() = graph.close()

    @Test
    fun grantedHoursAreShownWithALinkToThePlan() {
        // An activation code granting 300 minutes, which the description below shows as 5 hours,
        // 300 / 60.
        graph.server.answer("POST", "api/codes/", """{"type":"activation_code","data":{"slug":"hours_5","amount":300.0}}""")

        vm.checkPromocode("HOURS5")
        graph.waitFor { vm.succeed.value != null }

        val text = vm.succeed.value!!.description
        assertEquals("5 hours added to your plan", text.toString())
        // Exactly one TariffLinkSpan covers the text, the link to the plan.
        assertEquals(1, text.getSpans(0, text.length, TariffLinkSpan::class.java).size)
        check("\"code\":\"HOURS5\"" in graph.posted("api/codes/").single().body)
    }

    @Test
    fun unknownCodeAndRefusedCodeGiveTheirMessages() {
        // No route is registered yet, so the fake server answers 404, which gives the
        // does-not-exist message.
        vm.checkPromocode("NOPE")
        graph.waitFor { vm.humanError.value != null }
        assertEquals("This promo code does not exist", vm.humanError.value)

        // A 400 whose body lists messages for the code field. That message becomes the human error
        // as is.
        graph.server.answer("POST", "api/codes/", """{"code":["expired"]}""", 400)
        vm.checkPromocode("OLD")
        graph.waitFor { vm.humanError.value == "expired" }
        // A refused code must leave no success value behind.
        assertNull(vm.succeed.value)
    }

    @Test
    fun discountCodeCachesItsPlansForPurchase() {
        graph.server.answer("POST", "api/codes/", """{"type":"discount","data":[{"id":3,"name":"Hour","slug":"hour3",
            "price":"99","plan_type":0,"included_minutes":180}]}""")

        vm.checkPromocode("SALE")
        graph.waitFor { vm.succeed.value != null }

        // The cached plan's id is the slug with a games.my.cloud. prefix, hours is 3 from
        // included_minutes 180 / 60, and the price stays the string 99.
        val hours = graph.tariffs.getCachedTariffs().single()
        assertEquals(listOf("games.my.cloud.hour3", 3, "99"), listOf(hours.id, hours.hours, hours.price))
    }

    @Test
    fun serverErrorIsReportedInsteadOfWaitingForever() {
        // A 500 goes to the event stream rather than humanError, so the wait is on events.
        graph.server.answer("POST", "api/codes/", """{"detail":"down"}""", 500)
        val events = mutableListOf<PromocodeEvent>()
        vm.oneTimeEvents.observeForever { events += it }

        vm.checkPromocode("ANY")
        graph.waitFor { events.isNotEmpty() }

        // The reported message is the generic Server error, not the body's detail.
        assertEquals("Server error", (events.single() as PromocodeEvent.Error).throwable.message)
    }
}
