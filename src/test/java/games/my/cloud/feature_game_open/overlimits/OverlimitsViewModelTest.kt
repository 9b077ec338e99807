/*
 * Loads a monthly user through the test graph, then checks the title the overlimit view model
 * builds and the purchase event it emits. It also checks that the TV variant builds the same
 * title. The phone model exposes its text as a flow, which a collector on an unconfined scope
 * copies into a local. The TV model holds a state value that is polled directly. The user is
 * loaded first, so both models find it in graph.user when they are built.
 */
package games.my.cloud.feature_game_open.overlimits

import android.text.style.ForegroundColorSpan
import games.my.cloud.base.ui.theme.CloudColors
import games.my.cloud.repositories.CloudGraph
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class OverlimitsViewModelTest {
    /**
     * One graph per test instance, closed after each test so its server and resources do not carry
     * over.
     */
    private val graph = CloudGraph()

    @After
    fun tearDown() = graph.close()

    @Test
    fun usedUpPlanIsNamedInRedAndTheOverlimitIsBought() {
        graph.server.answer("GET", "api/users/me/", CloudGraph.MONTHLY_USER)
        runBlocking { graph.user.loadUser() }
        val vm = OverlimitsViewModel_Factory.newInstance(graph.user, graph.context.resources)
        var text: OverlimitTextData? = null
        // Dispatchers.Unconfined starts collecting at once on this thread, so the emission
        // triggered by loadText is not missed. The job is cancelled once a value has arrived.
        val collector = CoroutineScope(Dispatchers.Unconfined).launch { vm.textData.collect { text = it } }
        vm.loadText()
        graph.waitFor { text != null }
        collector.cancel()
        val title = text!!.title
        assertEquals("The hours of your Month plan are used up", title.toString())
        // Exactly one color span is expected. It must start at the plan name, so the highlight
        // covers the name rather than the whole title.
        val span = title.getSpans(0, title.length, ForegroundColorSpan::class.java).single()
        assertEquals(title.indexOf("Month"), title.getSpanStart(span))
        assertEquals(0xFFFDB93E.toInt(), span.foregroundColor)

        vm.buyOverlimit()
        // buyOverlimit reports through the one-time event holder, and the event carries the
        // product id to buy.
        graph.waitFor { vm.oneTimeEvents.value != null }
        assertEquals(OverlimitsEvent.BuyPlan("games.my.cloud.overlimit"), vm.oneTimeEvents.value)

        val tv = OverlimitsTVViewModel_Factory.newInstance(graph.user, graph.context.resources)
        // No load call is made on the TV model, so this wait relies on its title filling in on its
        // own.
        graph.waitFor { tv.titleData.value.isNotEmpty() }
        assertEquals("The hours of your Month plan are used up", tv.titleData.value.text)
        assertEquals(CloudColors.ErrorRed, tv.titleData.value.spanStyles.single().item.color)
    }
}
