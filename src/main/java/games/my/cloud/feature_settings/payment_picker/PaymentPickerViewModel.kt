/*
 * Backs a card-picker screen: it fetches the cards from the payments repository, maps them to list
 * items for cardsLiveData, and sets or deletes a card. Deleting needs onItemDeleted to record the
 * card id before onDeleteConfirm removes it and reloads.
 */
package games.my.cloud.feature_settings.payment_picker

import android.content.res.Resources

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import games.my.cloud.adelegate.ADItem
import games.my.cloud.base.BaseViewModel
import games.my.cloud.feature_settings.toCardPickerItem
import games.my.cloud.repositories.payments.PaymentsRepository

class PaymentPickerViewModel(
    private val paymentsRepository: PaymentsRepository,
    private val resources: Resources
): BaseViewModel<PaymentPickerEvent>() {

    // Card remembered until the user confirms the deletion
    private var itemToDelete: String? = null

    private val _cardsLiveData = MutableLiveData<List<ADItem>>()
    val cardsLiveData = _cardsLiveData as LiveData<List<ADItem>>

    /**
     * Failures are reported to the screen as a one-time Error event carrying the throwable.
     */
    override val errorHandler: (Throwable) -> Unit = {
        _oneTimeEvents.postValue(PaymentPickerEvent.Error(it))
    }

    fun loadPaymentData() {
        launchCatching {
            // Each action runs between makeRepeatable with its own event and clearRepeatable; a
            // throw skips clearRepeatable.
            makeRepeatable(PaymentPickerEvent.Init)
            val cards = paymentsRepository.getCards(true)
            val cardPickerItems = cards.map { card -> card.toCardPickerItem(resources) }
            _cardsLiveData.postValue(cardPickerItems)
            clearRepeatable()
        }
    }

    fun onDeleteConfirm() {
        launchCatching {
            makeRepeatable(PaymentPickerEvent.Delete)
            // If onItemDeleted was never called, nothing is deleted but the list still reloads.
            itemToDelete?.let { cardId -> paymentsRepository.deleteCard(cardId) }
            loadPaymentData()
            clearRepeatable()
        }
    }

    fun onItemClicked(cardId: String) {
        launchCatching {
            makeRepeatable(PaymentPickerEvent.ItemSelected(cardId))
            paymentsRepository.setActiveCard(cardId)
            _oneTimeEvents.postValue(PaymentPickerEvent.Exit)
            clearRepeatable()
        }
    }

    fun onItemDeleted(cardId: String) {
        launchCatching {
            itemToDelete = cardId
        }
    }
}
