/*
 * Sets up a FilterType row whose title view shows the item's title text when the row is bound.
 */
package games.my.cloud.feature_search.adapters

import games.my.cloud.feature_search.databinding.ItemFilterTypeBinding
import binding.AdapterItem

/**
 * Registers the bind callback that shows the filter type title
 */

internal object FilterTypeAdapterDelegateKtFilterTypeAdapterDelegate2 : Function1<AdapterItem<FilterType, ItemFilterTypeBinding>, Unit> {
 /**
  * The callback reads adapterDelegate.item only when it runs, so a reused row shows the title of
  * its current item.
  */
 override operator fun invoke(adapterDelegate: AdapterItem<games.my.cloud.feature_search.adapters.FilterType, games.my.cloud.feature_search.databinding.ItemFilterTypeBinding>) {adapterDelegate.onBind = {
  with(adapterDelegate.binding){
   title.text = adapterDelegate.item.title
  }
 }
}
}
