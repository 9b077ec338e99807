/*
 * Checks that confirming the queue save dialog asks the server to end game 12's running sessions
 * and then emits a proceed event. It also checks that, with no answer registered for that path,
 * the same call ends in an error event. Events are awaited by pumping the main looper in a bounded
 * loop, because the view model reports on the main thread's queue.
 */
package games.my.cloud.feature_game_open.queue

import android.os.Looper
import games.my.cloud.repositories.CloudGraph
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class GameQueueSaveViewModelTest {
    private val cloud = CloudGraph()
    /**
     * Built once per test instance from the graph's games repository, so each test starts with an
     * empty event holder.
     */
    private val vm = GameQueueSaveViewModel_Factory.newInstance(cloud.games)

    @After
    fun tearDown() = cloud.close()

    /**
     * Polls for up to 10 seconds, idling the main looper on each pass so posted work can deliver
     * the event. If no event has arrived by the deadline, the final !! throws.
     */
    private fun awaitEvent(): GameQueueSaveEvent {
        val end = System.currentTimeMillis() + 10_000
        while (vm.oneTimeEvents.value == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
        return vm.oneTimeEvents.value!!
    }

    @Test
    fun proceedingKillsTheRunningSessionsFirst() {
        cloud.server.answer("POST", "api/game_launchers/12/force_kill_sessions/", "")
        vm.onConfirm(12)
        assertEquals(GameQueueSaveEvent.OnProceed, awaitEvent())
        // Exactly one kill request for game 12 is sent, so a repeated call would fail here.
        assertEquals(1, cloud.server.requests.count { it.path.endsWith("game_launchers/12/force_kill_sessions/") })
    }

    @Test
    fun serverRefusalIsAnErrorEvent() {
        // No answer is registered for the kill path, which is what turns the call into an error
        // event.
        vm.onConfirm(12)
        assertEquals(true, awaitEvent() is GameQueueSaveEvent.Error)
    }
}
