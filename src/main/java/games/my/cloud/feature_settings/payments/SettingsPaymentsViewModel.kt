/*
 * Backs the payments settings screen with a header list built from the repository's cards, a paged
 * payment history converted to view items, and an empty-state flag. loadScreenData fills the
 * headers first, and sendEmptyState then edits that list. Until headers exist, sendEmptyState only
 * updates showEmpty. Errors inside launchCatching become one-time Error events.
 */
package games.my.cloud.feature_settings.payments

import android.content.res.Resources
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import androidx.paging.map
import games.my.cloud.adelegate.ADItem
import games.my.cloud.base.BaseViewModel
import games.my.cloud.feature_settings.adelegates.PaymentHistoryCardItem
import games.my.cloud.feature_settings.adelegates.PaymentHistoryHeaderItem
import games.my.cloud.feature_settings.toPaymentTypeIcon
import games.my.cloud.feature_settings.toPaymentViewItem
import games.my.cloud.repositories.payments.PaymentsRepository
import games.my.cloud.repositories.payments.RepoCard
import games.my.cloud.repositories.payments.RepoPayment
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SettingsPaymentsViewModel(
    private val paymentsRepository: PaymentsRepository,
    internal val resources: Resources
) : BaseViewModel<SettingsPaymentsEvent>() {

    /**
     * Turns any caught throwable into an Error one-time event, so failures reach the screen
     * instead of being thrown.
     */
    override val errorHandler: (Throwable) -> Unit = {
        _oneTimeEvents.value = SettingsPaymentsEvent.Error(it)
    }

    private val _showEmpty = MutableLiveData<Boolean>()
    val showEmpty: LiveData<Boolean> = _showEmpty

    /**
     * Each call builds a new flow; cachedIn keeps the loaded pages in viewModelScope, so later
     * collectors of that flow reuse them.
     */
    suspend fun getPaymentHistoryPagedData(): Flow<PagingData<ADItem>> {
        return paymentsRepository.getPaymentHistoryPaged()
            .mapToViewItems(this)
            .cachedIn(viewModelScope)
    }

    // MARK: Screen header

    private val _headerItems = MutableLiveData<List<ADItem>>()
    val headerItems: LiveData<List<ADItem>> = _headerItems

    fun loadScreenData() {
        // Init is marked repeatable before the work starts; if getCards throws, clearRepeatable
        // below is never reached.
        launchCatching {
            makeRepeatable(SettingsPaymentsEvent.Init)
            val headerList = mutableListOf<ADItem>()
            // Publishes an empty list before the cards load, so the screen clears its old header.
            _headerItems.value = headerList
            val cards = paymentsRepository.getCards(false)
            // Only the first active card is shown; with no active card the header stays empty.
            val activeCard = cards.firstOrNull { it.isActive }
            if (activeCard != null) {
                val title = resources.getString(R.string.payment_header_title)
                headerList.add(0, PaymentHistoryHeaderItem(title))
                val cardName = resources.getString(R.string.payment_card_name_template, activeCard.endNumber)
                headerList.add(1, PaymentHistoryCardItem(activeCard.id, cardName, activeCard.toPaymentTypeIcon()))
                val tagLastOperations = resources.getString(R.string.payment_header_last_operations_tag)
                headerList.add(2, PaymentHistoryHeaderItem(tagLastOperations))
                _headerItems.value = headerList
            } else {
                _headerItems.value = headerList
            }
            clearRepeatable()
        }
    }

    /**
     * Finds the tag header by equality with a freshly built item. For example, [title, card, tag]
     * with empty=true drops index 2, giving [title, card]. A later empty=false finds -1 and
     * appends the tag at the end, giving [title, card, tag] again.
     */
    fun sendEmptyState(empty: Boolean) {
        _showEmpty.value = empty
        val headerItem = PaymentHistoryHeaderItem(resources.getString(R.string.payment_header_last_operations_tag))
        val headerItemIndex = _headerItems.value?.indexOf(headerItem)
        if (empty && headerItemIndex != null && headerItemIndex >= 0) {
            val updatedHeaders = _headerItems.value?.toMutableList()?.also {
                it.removeAt(headerItemIndex)
            }
            _headerItems.value = updatedHeaders
        } else if (!empty && headerItemIndex != null && headerItemIndex == -1) {
            val updatedHeaders = _headerItems.value?.toMutableList()?.also {
                it.add(headerItem)
            }
            _headerItems.value = updatedHeaders
        }
    }
}

/**
 * Maps every PagingData emission item by item with toPaymentViewItem, using the view model's
 * resources, and forwards the result downstream.
 */
private fun Flow<PagingData<RepoPayment>>.mapToViewItems(viewModel: SettingsPaymentsViewModel):
        Flow<PagingData<ADItem>> = object : Flow<PagingData<ADItem>> {
    override suspend fun collect(collector: FlowCollector<PagingData<ADItem>>) {
        this@mapToViewItems.collect(object : FlowCollector<PagingData<RepoPayment>> {
            override suspend fun emit(value: PagingData<RepoPayment>) {
                val viewItem = value.map { it.toPaymentViewItem(viewModel.resources) }
                collector.emit(viewItem)
            }
        })
    }
}
