/*
 * Tests the TV plan view models without screens, over the graph's user repository and a scripted
 * profile. TariffTVViewModel.loadScreen, given resources for its texts, shows the monthly plan's
 * name and renewal line and posts no events. BuyTariffTVViewModel loads a profile with no active
 * plan, then counts the purchase as done once OK finds the plan active.
 */
package games.my.cloud.feature_tariff.tv

import games.my.cloud.feature_tariff.R
import games.my.cloud.repositories.CloudGraph
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class TariffTVViewModelTest {
    private val graph = CloudGraph()

    @After
    fun tearDown() = graph.close()

    @Test
    fun tvPlanScreenShowsTheMonthlyPlanThatRenews() {
        graph.server.answer("GET", "api/users/me/", CloudGraph.MONTHLY_USER)
        val vm = TariffTVViewModel_Factory.newInstance(graph.user)
        val events = mutableListOf<TariffTVEvent>()
        // Collects the one-time events; a plain load is expected to post none.
        vm.oneTimeEvents.observeForever { events += it }

        vm.loadScreen(graph.context.resources)
        // loadingState turning false marks the end of the load, after which the plan's values are
        // read.
        graph.waitFor { !vm.loadingState.value }

        assertEquals("Month", vm.tariffName.value)
        assertEquals(false, vm.isAbleToBuyOvertime.value)
        // The title is checked by its prefix only, leaving the date part out; the lambda gives the
        // actual title as the failure message.
        check(vm.tariffTitleString.value.startsWith("The plan renews on")) { vm.tariffTitleString.value }
        assertEquals(listOf<TariffTVEvent>(), events)
        assertEquals(false, vm.hasRepeatableEvent())
    }

    @Test
    fun tvPurchaseCountsOnceThePlanTurnsActive() {
        // The monthly user with is_subscription_active switched to false.
        graph.server.answer("GET", "api/users/me/", CloudGraph.MONTHLY_USER.replace("\"is_subscription_active\":true", "\"is_subscription_active\":false"))
        val vm = BuyTariffTVViewModel_Factory.newInstance(graph.user)
        vm.loadScreen()
        // Waits until loading has ended with no pending retryable event, so the state read next is
        // the loaded one.
        graph.waitFor { !vm.hasRepeatableEvent() && !vm.isLoading.value }
        assertEquals(false, vm.hasActiveTariffState.value)

        // The profile is served as active from here, so the check after OK finds the plan.
        graph.server.answer("GET", "api/users/me/", CloudGraph.MONTHLY_USER)
        vm.onOkPressed()
        // isSuccess turning true after loading ends is the purchase being counted.
        graph.waitFor { vm.isSuccess.value && !vm.isLoading.value }
    }
}
