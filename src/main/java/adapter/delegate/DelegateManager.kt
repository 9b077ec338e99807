/*
 * Picks a view type for each ADItem by asking the registered delegates in key order, then binds
 * through the delegate that type names. The first delegate that claims an item wins, and an
 * unclaimed item throws.
 */
package adapter.delegate

import androidx.collection.SparseArrayCompat
import androidx.recyclerview.widget.RecyclerView

import games.my.cloud.adelegate.ADItem

import java.util.LinkedHashMap

class DelegateManager {

    // view type -> delegate, view types are registration indices
    val delegates: SparseArrayCompat<ItemDelegate> = SparseArrayCompat(0)

    init {
        LinkedHashMap<Any, Any>()
        LinkedHashMap<Any, Any>()
    }

    fun getViewType(item: ADItem): Int {
        for (i in 0 until delegates.size()) {
            // If delegates 0 and 1 both accept an item, it gets type 0.
            if (delegates.valueAt(i).isForViewType(item)) return delegates.keyAt(i)
        }
        throw IllegalStateException("add Delegate for this Item $item")
    }

    fun bindViewHolder(holder: RecyclerView.ViewHolder, item: ADItem) {
        delegates.get(getViewType(item))?.onBindViewHolder(holder, item)
                ?: throw IllegalStateException("cannot create VH")
    }
}
