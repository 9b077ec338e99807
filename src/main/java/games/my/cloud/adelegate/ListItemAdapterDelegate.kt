/*
 * Base delegate that turns untyped bind and unbind calls into typed ones by casting the holder to
 * VH and the item to T, so isForViewType must accept only items of type T and onCreateViewHolder
 * must return VH.
 */
package games.my.cloud.adelegate

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import adapter.delegate.ItemDelegate

abstract class ListItemAdapterDelegate<T : ADItem, VH : RecyclerView.ViewHolder> : ItemDelegate {

    abstract override fun isForViewType(item: ADItem): Boolean

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, item: ADItem) {
        onBindViewHolderTyped(holder as VH, item as T)
    }

    override fun onUnBindViewHolder(holder: RecyclerView.ViewHolder) {
        onUnBindViewHolderTyped(holder as VH)
    }

    abstract fun onBindViewHolderTyped(holder: VH, item: T)
    abstract fun onUnBindViewHolderTyped(holder: VH)
    abstract override fun onCreateViewHolder(parent: ViewGroup): VH
}
