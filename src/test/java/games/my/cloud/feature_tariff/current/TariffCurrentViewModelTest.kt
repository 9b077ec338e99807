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
        graph.server.answer("GET", "api/users/me/", CloudGraph.MONTHLY_USER).answer("GET", "api/plans/", "[]")
        val vm = TariffCurrentViewModel_Factory.newInstance(graph.user, graph.tariffs, graph.tariffCancel,
            graph.context.resources, graph.tracker)

        vm.loadScreenData()
        graph.waitFor { vm.showLoader.value == false && vm.planName.value != null }

        assertEquals("Month", vm.planName.value)
        assertEquals(R.string.pick_plan, vm.pickTariffRes.value)
        assertEquals(true, vm.isActiveSubscription.value)
        check(vm.planDescription.value!!.startsWith("The plan renews on") && "2030" in vm.planDescription.value!!) { vm.planDescription.value!! }
        // the store billing client here has no purchases: the plan is cancelled through the cloud API
        assertEquals(false, vm.isGoogleSubscription.value)
        assertEquals(true, vm.canCancelRecurrent.value)
    }
}
