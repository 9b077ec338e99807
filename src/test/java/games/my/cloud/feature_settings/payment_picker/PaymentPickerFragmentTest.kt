/*
 * Drives the payment picker dialog end to end. A fake server lists two saved cards, and the
 * repository fetch caches them. The fragment is shown over a Hilt host that builds its view model
 * from that repository, and it renders one row per card. Deleting the inactive card takes two
 * clicks, the row's delete button and then the confirm action, and exactly one DELETE for that
 * card must reach the server.
 */
package games.my.cloud.feature_settings.payment_picker

import android.os.Looper
import android.view.View
import androidx.fragment.app.Fragment
import games.my.cloud.base.HiltFragmentHost
import games.my.cloud.base.HiltHostApplication
import games.my.cloud.feature_settings.R
import games.my.cloud.repositories.CloudGraph
import games.my.cloud.repositories.payments.PaymentsRepositoryImpl_Factory
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = HiltHostApplication::class)
class PaymentPickerFragmentTest {
    private val graph = CloudGraph()

    @After
    fun tearDown() = graph.close()

    @Test
    fun anInactiveCardCanBeDeletedFromThePicker() {
        // Card c1 is active and c2 is not, and only c2 has a DELETE route.
        graph.server.answer("GET", "api/cards/", """[{"pk":"c1","card_number":"1111","is_active":true,"payment_system":"visa"},
            {"pk":"c2","card_number":"2222","is_active":false,"payment_system":"mir"}]""").answer("DELETE", "api/cards/c2/", "")
        val payments = PaymentsRepositoryImpl_Factory.newInstance(graph.cloudApi, graph.auth, graph.db.getCardsDao())
        runBlocking { payments.getCards(false) } // the settings screen has fetched the cards
        // The host shows a plain Fragment, and the picker is then shown as a dialog on the host's
        // fragment manager. The map entry supplies the view model the picker asks for.
        val host = HiltFragmentHost.show(Fragment(), PaymentPickerViewModel::class.java to {
            PaymentPickerViewModel_Factory.newInstance(payments, graph.context.resources)
        })
        val picker = PaymentPickerFragment().also { it.show(host.supportFragmentManager, null) }
        // Running the main looper lets the dialog's transaction and first layout complete before
        // its binding is read.
        shadowOf(Looper.getMainLooper()).idle()
        val list = picker.binding.launchers
        graph.waitFor { list.childCount == 2 }

        val deletes = (0..1).map { list.getChildAt(it).requireViewById<View>(R.id.delete) }
        assertEquals(listOf(View.GONE, View.VISIBLE), deletes.map { it.visibility }) // the active card stays
        deletes[1].performClick()
        // The delete click alone removes nothing, and the confirm action sends the request.
        picker.binding.actionConfirm.performClick()
        graph.waitFor { list.childCount == 1 }
        // Exactly one DELETE to the c2 path is allowed, so a repeated request would fail the test.
        assertEquals(1, graph.server.requests.count { it.method == "DELETE" && it.path.endsWith("api/cards/c2/") })
    }
}
