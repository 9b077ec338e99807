/*
 * Shows the TV purchase screen over a BuyTariffTVViewModel built from the graph's user repository,
 * and drives it with remote key events. The profile is first served with an inactive subscription
 * and then with an active one, so that OK leads to the success overlay. The test counts profile
 * requests to tell whether the purchase was checked again. Choreographer frames are paused during
 * the test and unpaused in tearDown before the graph closes.
 */
package games.my.cloud.feature_tariff.tv

import android.view.KeyEvent
import games.my.cloud.base.HiltFragmentHost
import games.my.cloud.base.HiltHostApplication
import games.my.cloud.repositories.CloudGraph
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowChoreographer

@RunWith(RobolectricTestRunner::class)
@Config(application = HiltHostApplication::class)
class BuyTariffTVFragmentTest {
    private val graph = CloudGraph()

    @After
    fun tearDown() {
        // The pause is Robolectric-wide state, so it is lifted here, even when the test fails,
        // before the graph closes and later tests run.
        ShadowChoreographer.setPaused(false)
        graph.close()
    }

    /** Over the success overlay, Right keeps focus on its Next: Centre then leaves, and the purchase is not checked again. */
    @Test
    fun rightOverTheSuccessOverlayKeepsNextFocused() {
        ShadowChoreographer.setPaused(true) // the purchase check shows an endless spinner
        // Flips is_subscription_active to false in the shared monthly user, so the screen starts
        // without an active plan.
        graph.server.answer("GET", "api/users/me/", CloudGraph.MONTHLY_USER.replace("\"is_subscription_active\":true", "\"is_subscription_active\":false"))
        val vm = BuyTariffTVViewModel_Factory.newInstance(graph.user)
        val host = HiltFragmentHost.show(BuyTariffTVFragment(), BuyTariffTVViewModel::class.java to { vm })
        // Counts profile requests. The first load and the check after OK make 2; a third would
        // mean the purchase was checked again.
        val loads = { graph.server.requests.count { it.path.endsWith("api/users/me/") } }
        // Waits for the first load to finish with no pending retryable event, so the Centre press
        // below reaches a loaded screen.
        graph.waitFor { loads() == 1 && !vm.isLoading.value && !vm.hasRepeatableEvent() }
        // Sends a key as a down event and then an up event through the host, as a remote does.
        fun press(key: Int) = listOf(KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP).forEach { host.dispatchKeyEvent(KeyEvent(it, key)) }

        // From here the profile reads as active, so the check that Centre starts succeeds.
        graph.server.answer("GET", "api/users/me/", CloudGraph.MONTHLY_USER)
        press(KeyEvent.KEYCODE_DPAD_CENTER)
        graph.waitFor { vm.isSuccess.value && !vm.isLoading.value }
        val settled = System.currentTimeMillis() + 500 // the overlay takes focus 300 ms after it shows
        // Waits on the wall clock until 500 ms have passed, beyond the overlay's 300 ms focus
        // delay, so Right is handled by the overlay and not by the screen under it.
        graph.waitFor { System.currentTimeMillis() > settled }
        press(KeyEvent.KEYCODE_DPAD_RIGHT)
        press(KeyEvent.KEYCODE_DPAD_CENTER)
        // The wait ends on either outcome, a navigation or a third profile load, so a wrong
        // outcome fails at the assertion below instead of in the wait.
        graph.waitFor { host.navigation.isNotEmpty() || loads() > 2 }

        // Exactly two loads and a single back: Centre left through Next instead of checking the
        // purchase again.
        assertEquals(listOf(2, listOf("back")), listOf(loads(), host.navigation))
    }
}
