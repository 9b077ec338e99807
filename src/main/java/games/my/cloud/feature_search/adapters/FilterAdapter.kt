/*
 * Builds a delegate adapter from a filter-type delegate and a checkable-row delegate that handles
 * FilterCheck items. On each click, a row updates both its view and its item, then reports the
 * item's type, id and new checked state to the caller's listener.
 */
package games.my.cloud.feature_search.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import adapter.delegate.DelegateAdapter
import binding.AdapterItem
import games.my.cloud.adelegate.ADItem
import games.my.cloud.adelegate.vb.DslListAdapterDelegateVB
import games.my.cloud.feature_search.databinding.ItemFilterCheckBinding

class FilterAdapter(
    onFilterCheckClickListener: (FilterCheckType,String, Boolean) -> Unit,
) : DelegateAdapter(
    filterTypeAdapterDelegate(),
    DslListAdapterDelegateVB(
        { parent: ViewGroup ->
            ItemFilterCheckBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        },
        { item: ADItem ->
            item is FilterCheck
        },
        fun(delegate: AdapterItem<FilterCheck, ItemFilterCheckBinding>) {
            // Runs on every bind, so the row's checked state and text always come from the item,
            // and the click listener is set again.
            delegate.onBind = {
                val binding = delegate.binding as ItemFilterCheckBinding
                binding.titleCheckable.isChecked = delegate.item.isChecked
                binding.titleCheckable.text = delegate.item.title
                binding.titleCheckable.setOnClickListener {
                    // Toggles first, so that the item flag and the callback both get the new
                    // state.
                    binding.titleCheckable.toggle()
                    // Stores the state in the mutable item, so a later rebind shows the same
                    // check.
                    delegate.item.isChecked = binding.titleCheckable.isChecked
                    onFilterCheckClickListener(delegate.item.type, delegate.item.id, binding.titleCheckable.isChecked)
                }
            }
        })
)
