/*
 * Checks the data the manual-cancellation view model assembles. The plan list is filtered and
 * marked against the user's own plan, the launcher entries are matched from the games list, and
 * the offer gradient is taken from a banner. Answers for the profile, plans, games and banners are
 * scripted first. The profile is loaded before the view model is built, so the shared user
 * repository already holds it.
 */
package games.my.cloud.feature_plan_cancel.manual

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
class ManualViewModelTest {
    private val graph = CloudGraph()

    @After
    fun tearDown() = graph.close()

    @Test
    fun instructionsListThePlansTheLaunchersAndTheOfferColours() {
        graph.server.answer("GET", "api/users/me/", CloudGraph.MONTHLY_USER)
            .answer("GET", "api/plans/", """[
            {"id":11,"name":"Month","slug":"month","price":"499","plan_type":1},
            {"id":12,"name":"Promo","slug":"promo","price":"199","plan_type":1,"params":{"promoPlan":1},"android_payload":{"is_hide":true}},
            {"id":13,"name":"Partner","slug":"mygames_year","price":"999","plan_type":1}]""")
            .answer("GET", "api/games/", """{"next":null,"results":[{"id":5,"name":"Steam","gc_internal_id":"0.2002443"},
            {"id":6,"name":"PC","gc_internal_id":"0.2015750"}]}""")
            .answer("GET", "api/banners", """[{"banner_type":"promo","slug":"d","action":"plans","params":{"for_android":1},
            "settings_android":{"gradient_color_1":"#112233"}}]""")
        runBlocking { graph.user.loadUser() } // the plan screen has loaded the profile
        // The view model is created only after the profile is in the user repository.
        val vm = ManualViewModel_Factory.newInstance(graph.user, graph.tariffs, graph.games, graph.context.resources)

        vm.loadTariffs()
        // Loading runs asynchronously, so the test polls until both the plan list and the virtual
        // machine entry have been filled.
        graph.waitFor { vm.tariffs.value != null && vm.virtualPcInfo.value != null }

        // the hidden promo plan and the partner plan are left out; the user's own plan is marked
        assertEquals(listOf("games.my.cloud.month" to "Current plan"), vm.tariffs.value!!.map { it.id to it.buyButtonText })
        // Only two games are scripted, so the all-launchers entry is expected to stay null while
        // the other two get names.
        assertEquals(listOf("Steam", null, "PC"), listOf(vm.steamInfo.value?.name, vm.allLaunchersInfo.value?.name, vm.virtualPcInfo.value?.name))
        // The banner sets only its first gradient colour, and the second is expected to default to
        // #000000.
        assertEquals("#112233" to "#000000", vm.discountGradient.value)
    }
}
