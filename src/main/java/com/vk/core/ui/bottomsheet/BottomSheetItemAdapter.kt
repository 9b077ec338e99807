/*
 * Binds menu actions to list rows. findReferrer looks up the text, icon and dot views of each row
 * once and stores them by id in a RowViews. bind then fills those views from each
 * MenuBottomSheetAction, setting the label, colors, icon visibility and an optional onboarding
 * callback, with the colors taken from the constructor.
 */
package com.vk.core.ui.bottomsheet

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.ViewCompat
import com.google.android.gms.measurement.internal.RowViews
import com.vk.core.extensions.addLayoutChangeAction
import com.vk.core.extensions.setGone
import com.vk.core.extensions.show
import com.vk.core.ui.adapter.AdapterItem

internal class BottomSheetItemAdapter(
    val normalTextColor: Int,
    val context: Context,
    val selectedTextColor : Int,
    val normalIconTint : Int,
    onIconClick: (View) -> Unit
) : AdapterItem<MenuBottomSheetAction>() {

    val onIconClick: (View) -> Unit = onIconClick

    override fun bind(referrer: RowViews, item: MenuBottomSheetAction) {
        val text = referrer.views[R.id.textItem] as TextView
        val ctx = context
        // Prefers the literal name; a null or empty name falls back to the string resource, and a
        // zero resource id leaves the text empty.
        text.text = item.name.orEmpty().ifEmpty { if (item.nameResId != 0) ctx.getString(item.nameResId) else "" }

        // Flag to show if this action is highlighted
        val highlight = item.isHighlighted
        var tintColor = normalTextColor
        val iconRes = item.iconResId

        // The text color will be highlighted if no icon is shown and highlight is set
        if (iconRes == 0 && highlight) tintColor = selectedTextColor
        text.setTextColor(tintColor)

        val icon = referrer.views[R.id.iconItem] as ImageView
        icon.setImageResource(iconRes)
        if (highlight) {
            icon.setColorFilter(selectedTextColor)
        } else {
            icon.setColorFilter(normalIconTint)
        }
        if (item.shouldHideActionIcon) {
            icon.setGone()
        } else {
            icon.show()
        }

        // For onboarding items, a call to onIconClick with the icon is passed to
        // addLayoutChangeAction.
        if (item.isShowOnboarding) {
            addLayoutChangeAction({
                onIconClick(icon)
            }, icon)
        }
    }

    public override fun findReferrer(v: View): RowViews {
        // requireViewById throws if a row lacks any of the three ids; the dot is hidden here, and
        // bind never touches it.
        return RowViews().apply {
            arrayOf(
                ViewCompat.requireViewById<View>(v, R.id.textItem)
                    .also { (it as TextView).setTextColor(normalTextColor) },
                ViewCompat.requireViewById<View>(v, R.id.iconItem).also { (it as ImageView).show() },
                ViewCompat.requireViewById<View>(v, R.id.dotItem).also { it.setGone() }
            ).forEach { views[it.id] = it }
        }
    }
}
