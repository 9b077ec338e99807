/*
 * Assembles a DslListAdapterDelegateVB from an inflater, a predicate and a binder, and takes no
 * callbacks.
 */
package games.my.cloud.feature_settings.adelegates

import games.my.cloud.adelegate.vb.DslListAdapterDelegateVB

fun paymentHistoryHeaderAdapterDelegate() = DslListAdapterDelegateVB(
    PaymentHistoryHeaderInflater,
    PaymentHistoryHeaderPredicate,
    PaymentHistoryHeaderBinder,
)
