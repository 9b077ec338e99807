/*
 * The paging counterpart of DelegateAdapter. PagingDataAdapter stores and diffs the items through
 * ItemComparator, while a DelegateManager maps view types, creates holders, binds and recycles.
 * Delegates are registered under their argument index, just as in DelegateAdapter.
 */
package adapter.delegate

import android.view.ViewGroup

import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.RecyclerView

import games.my.cloud.adelegate.ADItem

abstract class PagingDelegateAdapter(
        vararg delegates: ItemDelegate
) : PagingDataAdapter<ADItem, RecyclerView.ViewHolder>(ItemComparator()) {
    private val delegateManager = DelegateManager()

    init {
        delegates.forEach {
            delegateManager.delegates.append(delegateManager.delegates.size(), it)
        }
    }

    override fun getItemViewType(position: Int): Int {
        val item = getItem(position)
        // A null item, such as a placeholder that has not loaded yet, gets view type 0, so the
        // first registered delegate creates its holder.
        return if (item == null) 0 else
            delegateManager.getViewType(item)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        // Nothing is bound for a null item, so the holder keeps whatever state it was created or
        // last bound with.
        if (item != null) {
            delegateManager.bindViewHolder(holder, item)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return delegateManager.delegates.get(viewType)?.onCreateViewHolder(parent)
                ?: throw IllegalStateException("cannot create VH")
    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        val viewType = holder.itemViewType
        delegateManager.delegates.get(viewType)?.onUnBindViewHolder(holder)
    }
}
