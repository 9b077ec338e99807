/*
 * Implements payments on CloudApi, reading the auth token from AuthRepository in each method and
 * running all six methods on Dispatchers.IO. Cards are kept in step with CardsDao: a remote fetch
 * passes its list to updateCards, deletion removes the card locally after the server call, and
 * activation changes the local active card before the server call. Payment history comes from
 * PaymentsPagingSource in pages of ten.
 */
package games.my.cloud.repositories.payments

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import games.my.cloud.localdata.db.dao.CardsDao
import games.my.cloud.remotedata.CloudApi
import games.my.cloud.userrepository.auth.AuthRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.withContext

class PaymentsRepositoryImpl(
    private val cloudApi: CloudApi,
    private val authRepository: AuthRepository,
    private val cardsDao: CardsDao,
) : PaymentsRepository {
    override suspend fun getPaymentHistoryPaged(): Flow<PagingData<RepoPayment>> =
        withContext(Dispatchers.IO) {
            // The token is read once here, so every paging source the factory builds, including
            // ones made on refresh, uses this token even if it later changes.
            val authToken = authRepository.authToken
            val pagingSourceFactory = {
                PaymentsPagingSource(
                    api = cloudApi,
                    authToken = authToken,
                )
            }
            // With placeholders off, the list holds only loaded items and has no null slots for
            // pages not yet loaded.
            val pagingConfig =
                PagingConfig(
                    pageSize = 10,
                    enablePlaceholders = false,
                )
            Pager(
                config = pagingConfig,
                pagingSourceFactory = pagingSourceFactory,
            ).flow
        }

    override suspend fun getCards(useLocal: Boolean): List<RepoCard> =
        withContext(Dispatchers.IO) {
            if (useLocal) {
                // A null result from the DAO is treated as having no cards.
                cardsDao.getAllCards().orEmpty().map { it.localToRepoCard() }
            } else {
                cloudApi
                    .getCards(authRepository.authToken)
                    .map { it.toRepoCardItem() }
                    .also { remoteCards ->
                        cardsDao.updateCards(
                            remoteCards.map {
                                it.repoToLocalCard()
                            },
                        )
                    }
            }
        }

    override suspend fun getPaymentHistoryItemById(id: String) =
        withContext(Dispatchers.IO) {
            cloudApi.getOrder(authRepository.authToken, id).toRepoPaymentDetails()
        }

    override suspend fun deleteCard(cardId: String) {
        withContext(Dispatchers.IO) {
            val authToken = authRepository.authToken
            // The card is removed locally only after the server has deleted it.
            cloudApi.deleteCard(authToken, cardId)
            cardsDao.removeCard(cardId)
        }
    }

    override suspend fun addCardGetUrl(): String =
        withContext(Dispatchers.IO) {
            // Only the url field of the server's add-card response is returned.
            cloudApi.addCard(authRepository.authToken).url
        }

    override suspend fun setActiveCard(cardId: String) {
        withContext(Dispatchers.IO) {
            cardsDao.replaceActiveCardTo(cardId)
            cloudApi.setCardActive(authRepository.authToken, cardId)
        }
    }
}
