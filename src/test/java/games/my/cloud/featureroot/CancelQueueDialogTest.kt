/*
 * Tests the leave-the-queue dialog, shown over an empty fragment in a HiltFragmentHost whose view
 * model is built over the graph's games repository. Cancel closes the dialog with no navigation.
 * Leave sends one DELETE to api/queue/delete/, hands a result back with setResultToPrevFragment
 * and closes the dialog.
 */
package games.my.cloud.featureroot

import android.os.Looper
import androidx.fragment.app.Fragment
import games.my.cloud.base.HiltFragmentHost
import games.my.cloud.base.HiltHostApplication
import games.my.cloud.repositories.CloudGraph
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = HiltHostApplication::class)
class CancelQueueDialogTest {
    private val graph = CloudGraph()

    @After
    fun tearDown() = graph.close()

    /** The dialog draws only as a dialog, so the host shows it over an empty screen. */
    private fun show() = HiltFragmentHost.show(Fragment(),
        CancelQueueDialogViewModel::class.java to { CancelQueueDialogViewModel_Factory.newInstance(graph.games) }).apply {
        // The null tag means the dialog is found by its type, as shown() does.
        CancelQueueDialog().show(supportFragmentManager, null)
        // Idling the main looper runs the pending fragment transaction, so the dialog is attached
        // before a test clicks it.
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * True while any fragment of the host's manager is the dialog; dismissing it removes it.
     */
    private fun HiltFragmentHost.shown() = supportFragmentManager.fragments.any { it is CancelQueueDialog }

    @Test
    fun confirmDeletesTheQueuePlaceAndHandsTheResultBackAndCancelOnlyCloses() {
        val declined = show()
        // Presses the dialog's control that reads Cancel.
        declined.click("Cancel")
        assertFalse(declined.shown())
        assertEquals(emptyList<String>(), declined.navigation)

        // The DELETE is scripted only now, just before Leave; the single request counted below
        // also shows that Cancel sent none.
        graph.server.answer("DELETE", "api/queue/delete/", "")
        val confirmed = show()
        confirmed.click("Leave")
        // Leaving is asynchronous, so the wait ends once a navigation call is recorded.
        graph.waitFor { confirmed.navigation.isNotEmpty() }
        assertEquals(listOf("setResultToPrevFragment"), confirmed.navigation)
        assertEquals(1, graph.posted("api/queue/delete/").size)
        assertFalse(confirmed.shown())
    }
}
