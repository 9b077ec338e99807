/*
 * Shows verification methods as a diffed RecyclerView list with two row kinds: restore rows and
 * detailed method rows. getItemViewType maps each item's subtype to a view type constant, and
 * onCreateViewHolder turns that constant into the matching holder. onBindViewHolder then casts the
 * item back to the subtype its holder expects. The listener is read at each bind, so rows bound
 * before it is set keep a null one; detailed rows report clicks through ActionClickListener.
 */
package com.vk.auth.verification.method_selection.impl.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.vk.auth.ui.checkaccess.SelectionClickListener
import com.vk.auth.verification.method_selection.api.MethodSelectionCallbacks
import com.vk.auth.verification.method_selection.api.VerificationMethodItem
import games.my.cloud.R
import java.util.concurrent.TimeUnit

internal class VerificationTypeAdapter(
    diffCallback: VerificationTypeDiffCallback
) : ListAdapter<VerificationMethodItem, RecyclerView.ViewHolder>(diffCallback) {

    companion object {
        private const val TYPE_RESTORE = 0
        private const val TYPE_DETAILED = 1
    }

    var listener: MethodSelectionCallbacks? = null

    override fun getItemViewType(position: Int): Int {
        // With no else branch, this when compiles only because these two subtypes cover every
        // VerificationMethodItem.
        return when (getItem(position)) {
            is VerificationMethodItem.RestoreType -> TYPE_RESTORE
            is VerificationMethodItem.DetailedMethodItem -> TYPE_DETAILED
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        when (holder) {
            is VerificationTypeViewHolder -> {
                item as VerificationMethodItem.DetailedMethodItem
                // The local copy fixes the listener for this bind, so a later change to the
                // property reaches a row only once that row is rebound.
                val listener = listener
                // Holders are recycled, so the enabled state is reset on every bind and turned
                // back on only for rows without a timeout.
                holder.container.isEnabled = false
                holder.icon.setImageResource(item.iconResId)
                holder.title.text = item.title
                holder.container.setOnClickListener(ActionClickListener<MethodSelectionCallbacks?>(listener, 0, item))
                val timeoutSeconds = item.timeoutSeconds.toLong()
                val needTimer = item.timeoutSeconds != 0
                with(holder.subtitle) {
                    if (needTimer) {
                        // For 125 seconds this gives 2 minutes and 5 seconds: toMinutes truncates,
                        // and the remainder supplies the seconds part.
                        val minutes = TimeUnit.SECONDS.toMinutes(timeoutSeconds)
                        val seconds = timeoutSeconds % 60
                        text = holder.itemView.context.getString(R.string.vk_auth_send_another_code_interval_seconds, minutes, seconds)
                        val formattedTimerText = holder.durationFormatter.value.format(timeoutSeconds.toInt())
                        contentDescription = holder.itemView.context.getString(R.string.vk_auth_time_next_code, formattedTimerText)
                    } else {
                        holder.container.isEnabled = true
                        text = item.info
                        contentDescription = item.descriptionForTalkback
                    }
                }
            }
            is RestoreViewHolder -> {
                item as VerificationMethodItem.RestoreType
                val listener = listener
                with(holder.text) {
                    text = item.title
                    setOnClickListener(SelectionClickListener(2, listener))
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            TYPE_RESTORE -> RestoreViewHolder(parent)
            TYPE_DETAILED -> VerificationTypeViewHolder(parent)
            else -> error("Unknown viewType = $viewType")
        }
    }
}
