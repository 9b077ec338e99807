/*
 * The contract for one kind of ADItem: a delegate claims matching items, creates its holder, binds
 * an item into it, and releases the holder when it is recycled.
 */
package adapter.delegate

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import games.my.cloud.adelegate.ADItem

interface ItemDelegate {

    fun isForViewType(item: ADItem): Boolean
    fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder
    fun onBindViewHolder(holder: RecyclerView.ViewHolder, item: ADItem)
    fun onUnBindViewHolder(holder: RecyclerView.ViewHolder)
}
