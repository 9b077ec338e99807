/*
 * Fills a built-in list row from a ListItem, choosing what to set by the row view's concrete
 * class. Default and check rows show an icon and text, and check rows also show a check mark.
 * Title rows show an image, a theme-resolved color, a title and a subtitle. A single click
 * listener, set at construction, forwards clicks to whichever item and handler are bound at that
 * moment.
 */
package com.vk.core.ui.utils

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.core.view.isVisible
import com.vk.core.extensions.getThemeAttrData
import com.vk.core.extensions.setOnClickAction

class SimpleAdapterViewHolder(val itemGroup: ViewGroup) : ItemViewHolder(itemGroup) {

    companion object {
        const val DEFAULT_INDEX = 0
    }

    val context = itemGroup.context
    /**
     * requireViewById throws if the inflated layout lacks these ids, so every layout passed to
     * this holder must contain them.
     */
    private val iconView: ImageView = ViewCompat.requireViewById(itemGroup, R.id.icon)
    private val primaryText: TextView = ViewCompat.requireViewById(itemGroup, R.id.vk_primary_text)
    private val accessoryView: ImageView = ViewCompat.requireViewById(itemGroup, R.id.vk_accessory_view)

    init {
        itemGroup.setOnClickAction {
            // Clicks on an unbound or recycled holder do nothing.
            if (item != null && itemClickHandler != null) {
                itemClickHandler!!.invoke(item!!)
            }
        }
    }

    override fun bind(item: ListItem, itemClickHandler: ((ListItem) -> Unit)?) {
        super.bind(item, itemClickHandler)
        when (itemGroup) {
            is ModalBottomSheetDefaultListItem -> {
                // Clears the previous icon first, so a reused row whose new item has no icon shows
                // none.
                iconView.setImageDrawable(null)
                (item as? ListItem.ListItemDefault)?.iconRes?.iconResOrNull()?.let {
                    itemGroup.setImage(
                        it
                    )
                }
                itemGroup.setText(item.text.textOrNull())
            }
            is ModalBottomSheetWithCheckListItem -> {
                iconView.setImageDrawable(null)
                (item as? ListItem.ListItemWithCheck)?.iconRes?.iconResOrNull()?.let {
                    itemGroup.setImage(
                        it
                    )
                }
                itemGroup.setText(item.text.textOrNull())
                // This cast is unguarded, so a check row must be bound to a ListItemWithCheck or
                // it throws.
                ViewCompat.requireViewById<ImageView>(itemGroup, R.id.vk_accessory_view).isVisible =
                    (item as ListItem.ListItemWithCheck).checked

            }
            is ModalBottomSheetTitleListItem -> {
                var image: Drawable? = null
                (item as? ListItem.Title)?.image?.imageResOrNull()
                    ?.let { image = context.getDrawable(it) }
                // Passing null when the item has no image clears any image left from a previous
                // bind.
                itemGroup.setImage(image)
                // Requires a ListItem.Title item; titleColor.resId is a theme attribute, resolved here.
                val color = context.getThemeAttrData((item as ListItem.Title).titleColor.resId)
                itemGroup.setTextColor(color)
                itemGroup.setText(item.title.textOrNull())
                itemGroup.setSubText((item as? ListItem.Title)?.subTitle.textOrNull())
            }
            else -> {
                //no_op
            }
        }
    }
}
