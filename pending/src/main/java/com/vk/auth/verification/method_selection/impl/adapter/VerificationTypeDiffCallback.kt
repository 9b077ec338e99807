package com.vk.auth.verification.method_selection.impl.adapter

import androidx.recyclerview.widget.DiffUtil
import com.vk.auth.verification.method_selection.api.MethodSelectorItem

internal class VerificationTypeDiffCallback : DiffUtil.ItemCallback<MethodSelectorItem>() {

    /**
     * Only pairs of the same subtype can match, so a row whose subtype changes always counts as
     * changed.
     */
    override fun areContentsTheSame(oldItem: MethodSelectorItem, newItem: MethodSelectorItem): Boolean {
        return if (oldItem is MethodSelectorItem.RestoreType && newItem is MethodSelectorItem.RestoreType) {
            oldItem.title == newItem.title
        } else {
            oldItem is MethodSelectorItem.VerificationType &&
                    newItem is MethodSelectorItem.VerificationType &&
                    oldItem.title == newItem.title &&
                    oldItem.info == newItem.info &&
                    oldItem.iconResId == newItem.iconResId &&
                    oldItem.priority == newItem.priority &&
                    oldItem.timeoutSeconds == newItem.timeoutSeconds
        }
    }

    /**
     * Identity is the title alone, so two items with the same title are treated as the same row.
     */
    override fun areItemsTheSame(oldItem: MethodSelectorItem, newItem: MethodSelectorItem): Boolean {
        return oldItem.title == newItem.title
    }
}
