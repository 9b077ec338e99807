/*
 * Pages through order history from CloudApi with the auth token given at construction, turning
 * each order into a RepoPayment for the shared BaseGamesPagingSource paging logic.
 */
package games.my.cloud.repositories.payments

import games.my.cloud.remotedata.CloudApi
import games.my.cloud.repositories.games.BaseGamesPagingSource
import timber.log.Timber

class PaymentsPagingSource(
    private val api: CloudApi,
    private val authToken: String,
) : BaseGamesPagingSource<RepoPayment>() {
    // Returns the page items and whether another page follows.
    override suspend fun fetchPage(
        page: Int,
        size: Int,
    ): Pair<List<RepoPayment>, Boolean> {
        val orders = api.getOrders(authToken, page, size)
        Timber.d("payments: page: $page, size: $size")
        // A null results list becomes an empty page, and any non-null next counts as another page.
        return Pair(
            orders.results?.map { it.toRepoPayment() } ?: emptyList(),
            orders.next != null,
        )
    }
}
