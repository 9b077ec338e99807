/*
 * Checks what the current-plan view model publishes for a monthly user: plan name, pick-plan
 * label, active subscription, renewal text, and cancellation through the cloud API. The second
 * test loads twice on one view model. Its second load, with the subscription inactive, must turn
 * off the flags the first load set.
 */
package games.my.cloud.feature_tariff.current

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
class TariffCurrentViewModelTest {
    private val graph = CloudGraph()

    @After
    fun tearDown() = graph.close()

    @Test
    fun currentPlanShowsRenewalAndNoStoreSubscription() {
        // An empty plans answer is enough, because the expected values come from MONTHLY_USER.
        graph.server.answer("GET", "api/users/me/", CloudGraph.MONTHLY_USER).answer("GET", "api/plans/", "[]")
        val vm = TariffCurrentViewModel_Factory.newInstance(graph.user, graph.tariffs, graph.tariffCancel,
            graph.context.resources, graph.tracker)

        vm.loadScreenData()
        // Waits for the loader to be hidden and a plan name to be set, so a half-finished load is
        // never read.
        graph.waitFor { vm.showLoader.value == false && vm.planName.value != null }

        assertEquals("Month", vm.planName.value)
        assertEquals(R.string.pick_plan, vm.pickTariffRes.value)
        assertEquals(true, vm.isActiveSubscription.value)
        // On failure, the check's message shows the actual description.
        check(vm.planDescription.value!!.startsWith("The plan renews on") && "2030" in vm.planDescription.value!!) { vm.planDescription.value!! }
        // the store billing client here has no purchases: the plan is cancelled through the cloud API
        assertEquals(false, vm.isGoogleSubscription.value)
        assertEquals(true, vm.canCancelRecurrent.value)
    }

    /** A reload that finds the plan no longer active hides the cancel and overlimit buttons of the earlier load. */
    @Test
    fun aReloadOfAPlanNoLongerActiveHidesTheCancelAndOverlimitButtons() {
        // A balance of 10 instead of 600 makes the overlimit button show on the first load.
        graph.server.answer("GET", "api/users/me/", CloudGraph.MONTHLY_USER.replace("\"minutes_balance\":600", "\"minutes_balance\":10"))
            .answer("GET", "api/plans/", "[]")
        val vm = TariffCurrentViewModel_Factory.newInstance(graph.user, graph.tariffs, graph.tariffCancel,
            graph.context.resources, graph.tracker)
        vm.loadScreenData()
        graph.waitFor { vm.showLoader.value == false && vm.planName.value != null }
        assertEquals(listOf(true, true), listOf(vm.canCancelRecurrent.value, vm.isShowOverlimit.value))

        // The same view model is reloaded with the subscription inactive, and the flags from the
        // first load must be reset, not kept.
        graph.server.answer("GET", "api/users/me/", CloudGraph.MONTHLY_USER.replace("\"is_subscription_active\":true", "\"is_subscription_active\":false"))
        vm.loadScreenData()
        // The deactivated-subscription text marks that the second load has finished.
        graph.waitFor { vm.planDescription.value == graph.context.getString(R.string.tariff_deactivated_subscription) }
        assertEquals(listOf(false, false), listOf(vm.canCancelRecurrent.value, vm.isShowOverlimit.value))
    }
}
