/*
 * Assembles a DslListAdapterDelegateVB from a card view binder, item matcher and bind action; only
 * the bind action receives the String click callback.
 */
package games.my.cloud.feature_settings.adelegates

import games.my.cloud.adelegate.ADItem
import games.my.cloud.adelegate.vb.DslListAdapterDelegateVB

fun paymentHistoryCardAdapterDelegate(
    onCardItemClicked: (String) -> Unit,
) = DslListAdapterDelegateVB(
    PaymentHistoryCardViewBinder,
    PaymentHistoryCardItemMatcher,
    PaymentHistoryCardBindAction(onCardItemClicked)
)
