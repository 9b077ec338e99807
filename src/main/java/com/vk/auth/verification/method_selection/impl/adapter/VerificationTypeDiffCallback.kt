/*
 * Tells ListAdapter which rows persist across list updates and which need rebinding.
 */
package com.vk.auth.verification.method_selection.impl.adapter

import androidx.recyclerview.widget.DiffUtil
import com.vk.auth.verification.method_selection.api.VerificationMethodItem

internal class VerificationTypeDiffCallback : DiffUtil.ItemCallback<VerificationMethodItem>() {

    /**
     * Items of differing subtypes are never equal in content, so a same-titled pair of different
     * subtypes is still rebound.
     */
    override fun areContentsTheSame(oldItem: VerificationMethodItem, newItem: VerificationMethodItem): Boolean {
        return if (oldItem is VerificationMethodItem.RestoreType && newItem is VerificationMethodItem.RestoreType) {
            oldItem.title == newItem.title
        } else {
            oldItem is VerificationMethodItem.DetailedMethodItem &&
                    newItem is VerificationMethodItem.DetailedMethodItem &&
                    oldItem.title == newItem.title &&
                    oldItem.info == newItem.info &&
                    oldItem.iconResId == newItem.iconResId &&
                    oldItem.priority == newItem.priority &&
                    oldItem.timeoutSeconds == newItem.timeoutSeconds
        }
    }

    /**
     * Identity is the title alone, whatever the subtype, so a restore item and a detailed item
     * that share a title count as one row.
     */
    override fun areItemsTheSame(oldItem: VerificationMethodItem, newItem: VerificationMethodItem): Boolean {
        return oldItem.title == newItem.title
    }
}
