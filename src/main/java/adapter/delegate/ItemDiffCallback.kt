/*
 * A DiffUtil callback over two fixed list snapshots. It compares items by position and lets the
 * old item judge the new one, using isSameItem for identity and isSameContent for contents.
 */
package adapter.delegate

import androidx.recyclerview.widget.DiffUtil

import games.my.cloud.adelegate.ADItem

class ItemDiffCallback(
        private val oldList: List<ADItem>,
        private val newList: List<ADItem>
) : DiffUtil.Callback() {

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
            oldList[oldItemPosition].isSameItem(newList[newItemPosition])

    /**
     * DiffUtil asks this only for pairs that areItemsTheSame already matched, so isSameContent
     * decides whether the pair is rebound.
     */
    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
            oldList[oldItemPosition].isSameContent(newList[newItemPosition])

    override fun getOldListSize(): Int = oldList.size

    override fun getNewListSize(): Int = newList.size
}
