/*
 * Exercises the payment picker view model without a fragment. Cards cached by a prior repository
 * fetch are listed, deleted after confirmation, and picked. Picking sends a PATCH for the chosen
 * card and emits Exit on the one-shot event stream, which the tests gather into a list through a
 * forever observer. The second test shows that a failed delete leaves the card in the repository
 * and produces an Error event.
 */
package games.my.cloud.feature_settings.payment_picker

import games.my.cloud.feature_settings.adelegates.PaymentPickerCardItem
import games.my.cloud.repositories.CloudGraph
import games.my.cloud.repositories.payments.PaymentsRepositoryImpl_Factory
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class PaymentPickerViewModelTest {
    private val graph = CloudGraph()

    @After
    fun tearDown() = graph.close()

    @Test
    fun savedCardsAreListedDeletedAndPicked() {
        graph.server.answer("GET", "api/cards/", """[{"pk":"c1","card_number":"1111","is_active":true,"payment_system":"visa"},
            {"pk":"c2","card_number":"2222","is_active":false,"payment_system":"mir"}]""")
            .answer("DELETE", "api/cards/c2/", "").answer("PATCH", "api/cards/c1/", "")
        val payments = PaymentsRepositoryImpl_Factory.newInstance(graph.cloudApi, graph.auth, graph.db.getCardsDao())
        runBlocking { payments.getCards(false) } // the settings screen has fetched the cards
        val vm = PaymentPickerViewModel_Factory.newInstance(payments, graph.context.resources)
        val events = mutableListOf<PaymentPickerEvent>()
        vm.oneTimeEvents.observeForever { events += it }

        vm.loadPaymentData()
        graph.waitFor { vm.cardsLiveData.value?.size == 2 }
        // Names are built from a card prefix and the card number. The active card c1 is the one
        // that cannot be removed.
        assertEquals(listOf("Card •••• 1111" to false, "Card •••• 2222" to true),
            vm.cardsLiveData.value!!.map { (it as PaymentPickerCardItem).let { c -> c.name to c.isRemovable } })

        vm.onItemDeleted("c2")
        // onItemDeleted only marks the card, and onDeleteConfirm performs the deletion.
        vm.onDeleteConfirm()
        // Waits for both the shorter list and the DELETE request, since either may land first.
        graph.waitFor { vm.cardsLiveData.value?.size == 1 && graph.server.requests.any { it.method == "DELETE" } }

        vm.onItemClicked("c1")
        graph.waitFor { events.isNotEmpty() }
        assertEquals(PaymentPickerEvent.Exit, events.single())
        // graph.posted matches by path, so the PATCH to the c1 path is counted here, exactly once.
        assertEquals(1, graph.posted("api/cards/c1/").size)
    }

    @Test
    fun aCardTheServerFailsToDeleteStaysListed() {
        graph.server.answer("GET", "api/cards/", """[{"pk":"c1","card_number":"1111","is_active":true,"payment_system":"visa"},
            {"pk":"c2","card_number":"2222","is_active":false,"payment_system":"mir"}]""") // no DELETE route: 404
        val payments = PaymentsRepositoryImpl_Factory.newInstance(graph.cloudApi, graph.auth, graph.db.getCardsDao())
        runBlocking { payments.getCards(false) }
        val vm = PaymentPickerViewModel_Factory.newInstance(payments, graph.context.resources)
        val events = mutableListOf<PaymentPickerEvent>()
        vm.oneTimeEvents.observeForever { events += it }

        vm.onItemDeleted("c2")
        vm.onDeleteConfirm()
        // Either an event or a published list ends the wait, so the test cannot hang whichever one
        // the view model produces.
        graph.waitFor { events.isNotEmpty() || vm.cardsLiveData.value != null }
        // The single event is compared by its class's simple name, which must be Error.
        assertEquals(listOf("Error"), events.map { it.javaClass.simpleName })
        // Reloading from the repository still shows c2, so a failed delete leaves two cards.
        vm.loadPaymentData()
        graph.waitFor { vm.cardsLiveData.value != null }
        assertEquals(2, vm.cardsLiveData.value!!.size)
    }
}
