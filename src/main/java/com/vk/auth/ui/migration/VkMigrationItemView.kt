/*
 * Row view that inflates an icon and a title, centres them vertically and fills them from XML
 * attributes. setDrawable and setText replace those values later.
 */
package com.vk.auth.ui.migration

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.core.view.ViewCompat
import games.my.cloud.R

internal class VkMigrationItemView(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs, 0) {

    private val iconView: ImageView
    private val titleView: TextView

    init {
        LayoutInflater.from(context).inflate(R.layout.vk_migration_item_view, this, true)
        gravity = Gravity.CENTER_VERTICAL

        iconView = ViewCompat.requireViewById(this, R.id.icon)
        titleView = ViewCompat.requireViewById(this, R.id.title)

        // Indices 0 and 1 are the first and second attributes of the migrationItemView styleable.
        // An absent attribute reads as null, which leaves the icon empty and the title blank.
        val styledAttrs = context.obtainStyledAttributes(attrs, R.styleable.migrationItemView, 0, 0)
        // Read both values before recycling, apply them afterwards
        val (icon, title) = try {
            styledAttrs.getDrawable(0) to styledAttrs.getText(1)
        } finally {
            // finally returns the TypedArray even when a read throws.
            styledAttrs.recycle()
        }

        iconView.setImageDrawable(icon)
        titleView.text = title
    }

    fun setDrawable(@DrawableRes drawableId: Int) {
        iconView.setImageResource(drawableId)
    }

    fun setText(text: String) {
        titleView.text = text
    }
}
