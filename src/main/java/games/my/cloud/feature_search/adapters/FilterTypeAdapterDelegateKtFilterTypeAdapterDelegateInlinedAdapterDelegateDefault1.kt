package games.my.cloud.feature_search.adapters

import games.my.cloud.adelegate.ADItem

/**
 * Default item check of the delegate: accepts only FilterType items
 */

internal object FilterTypeAdapterDelegateKtFilterTypeAdapterDelegateInlinedAdapterDelegateDefault1: Function1<ADItem, Boolean> {
 override operator fun invoke(it: ADItem) : Boolean {
  // An `is` check: any ADItem that is not a FilterType is rejected.
  return (it is FilterType)
 }
}
