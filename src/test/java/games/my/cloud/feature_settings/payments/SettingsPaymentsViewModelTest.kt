/*
 * Covers the payments history screen, its order details screen and the card picker over one shared
 * payments repository. The history view model builds a three-item header: index 1 is the active
 * card and index 2 is a label for recent operations. The details view model turns one order into
 * titled rows. The second test shows that picking a card sends a PATCH with is_active true. After
 * the other card is deleted over the API, the picked card remains active with its payment-system
 * icon.
 */
package games.my.cloud.feature_settings.payments

import games.my.cloud.feature_settings.R
import games.my.cloud.feature_settings.adelegates.PaymentHistoryCardItem
import games.my.cloud.feature_settings.adelegates.PaymentHistoryDetailsItem
import games.my.cloud.feature_settings.adelegates.PaymentHistoryHeaderItem
import games.my.cloud.feature_settings.adelegates.PaymentPickerCardItem
import games.my.cloud.feature_settings.payment_picker.PaymentPickerViewModel_Factory
import games.my.cloud.repositories.CloudGraph
import games.my.cloud.repositories.payments.PaymentsRepositoryImpl_Factory
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class SettingsPaymentsViewModelTest {
    private val graph = CloudGraph()
    /**
     * The repository is built once per test and shared by every view model below, so cards fetched
     * by one are visible to the next.
     */
    private val payments = PaymentsRepositoryImpl_Factory.newInstance(graph.cloudApi, graph.auth, graph.db.getCardsDao())
    private val res = graph.context.resources

    @After
    fun tearDown() = graph.close()

    @Test
    fun historyHeaderShowsTheActiveCardAndAnOrderOpensItsDetails() {
        // Here c2 is the active card, the reverse of the other tests, so the header must follow
        // is_active rather than list order.
        graph.server.answer("GET", "api/cards/", """[{"pk":"c1","card_number":"1111","is_active":false,"payment_system":"visa"},
            {"pk":"c2","card_number":"2222","is_active":true,"payment_system":"mir"}]""")
            .answer("GET", "api/billing/orders/o9/", """{"pk":"o9","product_type":"Month","amount":499.00,
            "created":"2030-03-05T10:00:00Z","card_number":"2222","key":"K-9"}""")
        val history = SettingsPaymentsViewModel_Factory.newInstance(payments, res)
        val details = SettingsPaymentsDetailsViewModel_Factory.newInstance(payments, res)

        history.loadScreenData()
        details.loadScreenData("o9")
        // Both loads run at once, and the wait needs the full three-item header and some details.
        graph.waitFor { history.headerItems.value?.size == 3 && details.dataItems.value != null }

        assertEquals(PaymentHistoryCardItem("c2", "Card •••• 2222", R.drawable.credit_card), history.headerItems.value!![1])
        assertEquals(PaymentHistoryHeaderItem(res.getString(R.string.payment_header_last_operations_tag)), history.headerItems.value!![2])
        val rows = details.dataItems.value!!.map { it as PaymentHistoryDetailsItem }
        // The date row is filtered out. The remaining rows are compared in order: type, amount
        // 499.00 shown with its currency sign, card number and key.
        assertEquals(listOf("Month", "499.00 ₽", "2222", "K-9"), rows.filter { it.title != R.string.payment_details_date }.map { it.value })
    }

    @Test
    fun savedCardsArePickedAndDeletedThroughTheApi() {
        graph.server.answer("GET", "api/cards/", """[{"pk":"c1","card_number":"1111","is_active":true,"payment_system":"visa"},
            {"pk":"c2","card_number":"2222","is_active":false,"payment_system":"smart_pay"}]""")
            .answer("PATCH", "api/cards/c2/", "").answer("DELETE", "api/cards/c1/", "")
        val history = SettingsPaymentsViewModel_Factory.newInstance(payments, res)
        history.loadScreenData()
        graph.waitFor { history.headerItems.value?.size == 3 }
        // The picker is built after the history load and reads the cards that load left in the
        // repository.
        val picker = PaymentPickerViewModel_Factory.newInstance(payments, res)

        picker.loadPaymentData()
        graph.waitFor { picker.cardsLiveData.value != null }
        // The pairs are (isActive, isRemovable). The active c1 cannot be removed, and the inactive
        // c2 can.
        assertEquals(listOf(true to false, false to true), picker.cardsLiveData.value!!.map { (it as PaymentPickerCardItem).let { c -> c.isActive to c.isRemovable } })

        picker.onItemClicked("c2")
        // Clicking c2 sends a PATCH to its path, and the wait is on that request.
        graph.waitFor { graph.posted("api/cards/c2/").isNotEmpty() }
        picker.onItemDeleted("c1")
        picker.onDeleteConfirm()
        // Waits for the DELETE of c1 and for the list to drop to one card.
        graph.waitFor { graph.posted("api/cards/c1/").isNotEmpty() && picker.cardsLiveData.value!!.size == 1 }

        val left = picker.cardsLiveData.value!!.single() as PaymentPickerCardItem
        // The remaining card c2 is now active and carries the icon chosen for its smart_pay
        // payment system.
        assertEquals(listOf("c2", true, R.drawable.ic_payment_sber), listOf(left.id, left.isActive, left.icon))
        check("\"is_active\":true" in graph.posted("api/cards/c2/").single().body)
    }
}
