/*
 * Fetches one payment history item by id, maps it into list items using resources and publishes
 * them through dataItems; failures become Error one-time events.
 */
package games.my.cloud.feature_settings.payments

import android.content.res.Resources
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import games.my.cloud.adelegate.ADItem
import games.my.cloud.base.BaseViewModel
import games.my.cloud.feature_settings.toViewListItems
import games.my.cloud.repositories.payments.PaymentsRepository

class SettingsPaymentsDetailsViewModel(
    private val paymentsRepository: PaymentsRepository,
    private val resources: Resources,
) : BaseViewModel<SettingsPaymentsDetailsEvent>() {

    override val errorHandler = { throwable: Throwable ->
        _oneTimeEvents.value = SettingsPaymentsDetailsEvent.Error(throwable)
    }

    private val _dataItems: MutableLiveData<List<ADItem>> = MutableLiveData()
    val dataItems: LiveData<List<ADItem>> = _dataItems

    fun loadScreenData(id: String) {
        launchCatching {
            // The Init event with this id goes to makeRepeatable before the fetch, and
            // clearRepeatable runs only after the items are published, so a throw in the fetch or
            // the mapping skips it.
            makeRepeatable(SettingsPaymentsDetailsEvent.Init(id))
            val paymentHistoryItem = paymentsRepository.getPaymentHistoryItemById(id)
            _dataItems.value = paymentHistoryItem.toViewListItems(resources)
            clearRepeatable()
        }
    }
}
