/*
 * Shows the selectable labels, then an optional extra label, then a closing "add label" row.
 * Tapping one of the fixed labels passes it to onLabelClick.
 */
package com.vk.superapp.browser.internal.ui.identity.adapters

import app.model.AppTitleModel
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.theme.setThemeTextColor
import android.widget.CheckedTextView
import com.vk.core.extensions.setOnClickAction
import androidx.core.content.ContextCompat
import games.my.cloud.R

internal class IdentityLabelAdapter(
    private val labels: List<AppTitleModel>,
    private val onLabelClick: (AppTitleModel) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var hasExtraLabel: Boolean = false

    var extraLabel: AppTitleModel? = null

    /**
     * One row past the labels is always the add row. A second row is added only when hasExtraLabel
     * is set and extraLabel is non-null and not blank, e.g. 3 labels give positions 0-2 labels, 3
     * extra, 4 add.
     */
    override fun getItemCount() = if (hasExtraLabel && extraLabel != null && !extraLabel!!.text.isBlank()) labels.size + 2 else labels.size + 1

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder !is LabelHolder) return

        if (hasExtraLabel && extraLabel != null && !extraLabel!!.text.isBlank() && position == labels.size) {
            holder.bindLabel(extraLabel!!)
            return
        }

        // The add row restyles the view, which is why bindLabel resets text color and background
        // when the holder is reused for a label.
        if (position >= labels.size) {
            with(holder.itemView as CheckedTextView) {
                setText(R.string.vk_identity_add_label)
                setBackgroundColor(0x00000000)
                setTextColor(ContextCompat.getColor(context, R.color.vk_ui_accent))
            }
        } else if (labels.size > position) holder.bindLabel(labels[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = LabelHolder(CheckedTextView(parent.context))

    private inner class LabelHolder(view: CheckedTextView) : RecyclerView.ViewHolder(view) {
        init {
            view.setOnClickAction {
                // getOrNull makes taps on the extra or add row do nothing, since their positions
                // lie past the end of labels.
                labels.getOrNull(adapterPosition)?.let(onLabelClick)
            }
        }

        fun bindLabel(appTitleModel: AppTitleModel) {
            val titleView = itemView as CheckedTextView
            // A row is checked only when its label equals extraLabel.
            val selected = appTitleModel == extraLabel

            titleView.text = appTitleModel.text
            titleView.isChecked = selected
            titleView.setThemeTextColor(R.attr.vk_text_primary)
            titleView.setBackgroundResource(R.drawable.vk_identity_label_background)
        }
    }
}
