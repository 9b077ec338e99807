/*
 * Assembles a DslListAdapterDelegateVB from a view binder, an item matcher and a bind action; only
 * the bind action receives the String click callback.
 */
package games.my.cloud.feature_settings.adelegates

import games.my.cloud.adelegate.ADItem
import games.my.cloud.adelegate.vb.DslListAdapterDelegateVB

fun paymentHistoryAdapterDelegate(
    onPaymentItemClicked: (String) -> Unit,
) = DslListAdapterDelegateVB(
    PaymentHistoryViewBinder,
    PaymentHistoryItemMatcher,
    PaymentHistoryBindAction(onPaymentItemClicked)
)
