/*
 * Declares payment operations: paged payment history, card lists from local storage or the server,
 * single order details, and deleting, adding and activating cards, where adding a card yields a
 * URL string.
 */
package games.my.cloud.repositories.payments

import androidx.paging.PagingData
import kotlinx.coroutines.flow.Flow

interface PaymentsRepository {
    suspend fun getPaymentHistoryPaged(): Flow<PagingData<RepoPayment>>

    suspend fun getCards(useLocal: Boolean): List<RepoCard>

    suspend fun getPaymentHistoryItemById(id: String): RepoPaymentDetails

    suspend fun deleteCard(cardId: String)

    suspend fun addCardGetUrl(): String

    suspend fun setActiveCard(cardId: String)

    companion object {
        const val SBER = "smart_pay"
    }
}
