/*
 * Inflates the filter type row layout from the parent's context into an ItemFilterTypeBinding, for
 * use as a row factory.
 */
package games.my.cloud.feature_search.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import games.my.cloud.feature_search.databinding.ItemFilterTypeBinding

internal object FilterTypeAdapterDelegateKtFilterTypeAdapterDelegate1 : Function1<ViewGroup, ItemFilterTypeBinding> {
 override operator fun invoke(parent: ViewGroup): ItemFilterTypeBinding {
  // With attachToRoot set to false, the view gets the parent's layout params but is not added to
  // the parent.
  return ItemFilterTypeBinding.inflate(LayoutInflater.from(parent.context), parent, false)
 }
}
