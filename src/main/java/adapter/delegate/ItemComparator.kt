/*
 * An item callback in which both identity and content checks fall back to equals. An item counts
 * as unchanged only when it equals its old counterpart.
 */
package adapter.delegate

import androidx.recyclerview.widget.DiffUtil

import games.my.cloud.adelegate.ADItem

class ItemComparator : DiffUtil.ItemCallback<ADItem>() {
    override fun areItemsTheSame(oldItem: ADItem, newItem: ADItem): Boolean {
        return oldItem == newItem
    }

    override fun areContentsTheSame(oldItem: ADItem, newItem: ADItem): Boolean {
        return oldItem == newItem
    }
}
