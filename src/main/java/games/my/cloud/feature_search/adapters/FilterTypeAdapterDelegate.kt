package games.my.cloud.feature_search.adapters

import games.my.cloud.adelegate.vb.DslListAdapterDelegateVB

/**
 * The title row of a group of filter checks: its layout, its item check and its binder.
 */
fun filterTypeAdapterDelegate() = DslListAdapterDelegateVB(
    FilterTypeAdapterDelegateKtFilterTypeAdapterDelegate1,
    FilterTypeAdapterDelegateKtFilterTypeAdapterDelegateInlinedAdapterDelegateDefault1,
    FilterTypeAdapterDelegateKtFilterTypeAdapterDelegate2
)
