/*
 * Shows migration users in a RecyclerView followed by exactly one footer row at the end. Positions
 * below users.size bind user rows. The footer is an expand row if expanded was true when the
 * holder was created, otherwise a log-in row whose text depends on whether users is empty. The
 * selectable and expanded flags are read only in onCreateViewHolder, so changing them affects only
 * holders created afterwards. UsersDiffCallback compares user lists, matching rows by name and
 * phone and comparing contents by equality.
 */
package com.vk.auth.ui.odnoklassniki

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.vk.auth.ui.MultiClickListener
import com.vk.auth.utils.IconShadowUtils
import com.vk.core.extensions.setVisible
import games.my.cloud.R

internal class OdnoklassnikiUsersAdapter(
    private val onLogInClick: () -> Unit,
    private val onExpandClick: () -> Unit,
    private val onItemClick: (MigrationUser) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Callers fill and change this list directly, and nothing in this adapter sends change
     * notifications for it.
     */
    val users = ArrayList<MigrationUser>()
    var selectable = false
    var expanded = false

    /**
     * One extra position is kept for the footer, so 3 users give a count of 4, with the footer at
     * position 3; an empty list still shows the footer.
     */
    override fun getItemCount() = users.size + 1

    /**
     * 101 marks a user row and 102 the footer, which is always the last position because it equals
     * users.size.
     */
    override fun getItemViewType(position: Int) = if (position == users.size) 102 else 101

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is UserViewHolder -> {
                // Only positions below users.size get a UserViewHolder, so this index is in range.
                val user = users[position]
                holder.avatarView.avatarPlaceholder.loadUrl(
                    user.avatarUrl,
                    IconShadowUtils.createDefaultImageOptions(
                        context = holder.avatarView.context,
                        borderDp = 6
                    )
                )
                holder.nameView.text = user.fullName
                holder.subtitleView.text = user.phone
                // Uses the holder's selectable value captured at creation, not the adapter's
                // current flag.
                holder.checkBox.setVisible(holder.selectable)
                // Toggles only on a mismatch, so a recycled holder ends up showing this user's
                // chosen state.
                if (holder.checkBox.isChecked != user.chosen) {
                    holder.checkBox.toggle()
                }
                holder.user = user
            }
            is LogInViewHolder -> {
                // With no users the footer shows the allow-auth text; otherwise it shows the
                // add-user text.
                if (users.isEmpty()) {
                    holder.messageView.text = holder.parent.context.getText(R.string.vk_auth_fast_login_auth_allow)
                } else {
                    holder.messageView.text = holder.parent.context.getText(R.string.vk_auth_fast_login_add_user)
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            101 -> UserViewHolder(parent, selectable, onItemClick)
            102 -> {
                // Checked only when the footer holder is created; onBindViewHolder has no branch
                // for ExpandViewHolder, so its layout stays fixed.
                if (expanded) {
                    ExpandViewHolder(parent, onExpandClick)
                } else {
                    LogInViewHolder(parent, onLogInClick)
                }
            }
            else -> throw IllegalStateException("Unsupported view type $viewType, check it!")
        }
    }

    private class ExpandViewHolder(
        parent: ViewGroup,
        expandClick: () -> Unit
    ) : RecyclerView.ViewHolder(
        LayoutInflater.from(parent.context).inflate(R.layout.vk_auth_fast_login_expand, parent, false)
    ) {

        init {
            itemView.setOnClickListener {
                expandClick()
            }
        }
    }

    private class LogInViewHolder(
        val parent: ViewGroup,
        logInClick: () -> Unit
    ) : RecyclerView.ViewHolder(
        LayoutInflater.from(parent.context).inflate(R.layout.vk_auth_fast_login_login_to_other, parent, false)
    ) {

        /**
         * requireViewById throws if the inflated layout lacks this id.
         */
        val messageView: TextView = ViewCompat.requireViewById(itemView, R.id.user_info)

        init {
            itemView.setOnClickListener {
                logInClick()
            }
        }
    }

    internal class UserViewHolder(
        parent: ViewGroup,
        val selectable: Boolean,
        val onItemClick: (MigrationUser) -> Unit
    ) : RecyclerView.ViewHolder(
        LayoutInflater.from(parent.context).inflate(R.layout.vk_auth_fast_login_item, parent, false)
    ) {

        var user: MigrationUser? = null
        val checkBox: AppCompatCheckBox = ViewCompat.requireViewById(itemView, R.id.checkbox)
        val avatarView: VkAuthUserAvatarView = ViewCompat.requireViewById(itemView, R.id.avatar)
        val nameView: TextView = ViewCompat.requireViewById(itemView, R.id.name)
        val subtitleView: TextView = ViewCompat.requireViewById(itemView, R.id.subtitle)

        init {
            itemView.setOnClickListener(MultiClickListener(1, this))
        }
    }

    /**
     * Sizes cover only the users, not the footer row that the adapter adds.
     */
    internal class UsersDiffCallback(
        private val oldUsers: ArrayList<MigrationUser>,
        private val newUsers: List<MigrationUser>
    ) : DiffUtil.Callback() {

        override fun getOldListSize() = oldUsers.size
        override fun getNewListSize() = newUsers.size

        /**
         * Two entries with the same fullName and phone count as the same item even if other fields
         * differ.
         */
        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            val oldUser = oldUsers[oldItemPosition]
            val newUser = newUsers[newItemPosition]
            return oldUser.fullName == newUser.fullName &&
                oldUser.phone == newUser.phone
        }

        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            // Relies on MigrationUser's equals to decide whether the row must be rebound.
            return oldUsers[oldItemPosition] == newUsers[newItemPosition]
        }
    }
}
