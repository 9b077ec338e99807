package games.my.cloud.featureroot

import games.my.cloud.base.HiltFragmentHost
import games.my.cloud.base.HiltHostApplication
import games.my.cloud.repositories.CloudGraph
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = HiltHostApplication::class)
class CancelQueueDialogTest {
    private val graph = CloudGraph()

    @After
    fun tearDown() = graph.close()

    private fun show() = HiltFragmentHost.show(CancelQueueDialog(),
        CancelQueueDialogViewModel::class.java to { CancelQueueDialogViewModel_Factory.newInstance(graph.games) })

    @Test
    fun confirmDeletesTheQueuePlaceAndHandsTheResultBackAndCancelOnlyCloses() {
        val declined = show()
        declined.click("Отмена")
        assertTrue(declined.supportFragmentManager.fragments.isEmpty())
        assertEquals(emptyList<String>(), declined.navigation)

        graph.server.answer("DELETE", "api/queue/delete/", "")
        val confirmed = show()
        confirmed.click("Выйти")
        graph.waitFor { confirmed.navigation.isNotEmpty() }
        assertEquals(listOf("setResultToPrevFragment"), confirmed.navigation)
        assertEquals(1, graph.posted("api/queue/delete/").size)
        assertTrue(confirmed.supportFragmentManager.fragments.isEmpty())
    }
}
