/*
 * Forwards a view click to the holder's optional category callback, passing the item's category.
 */
package games.my.cloud.feature_library.adapters

import android.view.View

class GoToAllClickListener(
    private val holder: GoToAllViewHolder,
    private val item: GoToAllViewItem
) : View.OnClickListener {
    override fun onClick(v: View) {
        holder.onCategoryAllClick?.invoke(item.category)
    }
}
