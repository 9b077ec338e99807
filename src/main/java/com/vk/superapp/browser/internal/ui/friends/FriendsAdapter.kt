/*
 * Adapts a DefaultItemStore of header and user entries into a list, using view type 0 for
 * HeaderItem and 1 for UserItem. Selection lives in selectedIds, which the inner UserViewHolder
 * reads. Tapping a user row toggles that user's id, reports the set through onSelectionChanged,
 * and then syncs the row's checkbox from the set. Checkbox visibility comes from selectable at the
 * moment each row holder is created.
 */
package com.vk.superapp.browser.internal.ui.friends

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.FrameLayout
import android.widget.TextView
import bridges.SuperappBridges
import app.image.glide.GlideImageController
import com.vk.core.extensions.setGone
import com.vk.core.extensions.show
import com.vk.core.ui.image.VKImageController
import com.vk.dto.common.id.UserId
import com.vk.lists.DataAdapter
import com.vk.lists.DefaultItemStore
import com.vk.superapp.browser.R
import profile.AppProfile

internal class FriendsAdapter(
    dataSet: DefaultItemStore<FriendsItem>,
    private val onSelectionChanged: (selected: Set<UserId>) -> Unit
) : DataAdapter<FriendsItem, BaseFriendViewHolder<FriendsItem>>(dataSet) {

    /**
     * Read only in UserViewHolder's init, so changing it later leaves existing rows' checkboxes as
     * they were.
     */
    var selectable: Boolean = false

    /**
     * This same mutable instance is handed to onSelectionChanged on every toggle. A callback that
     * keeps it sees later changes.
     */
    private val selectedIds : MutableSet<UserId> = mutableSetOf()

    /**
     * Any FriendsItem that is neither a header nor a user throws here, before a holder is ever
     * created.
     */
    override fun getItemViewType(position: Int): Int =
        when (val item = store.getItemAt(position)) {
            is HeaderItem -> 0
            is UserItem -> 1
            else -> throw IllegalStateException("Unknown item of class ${item.javaClass.simpleName}")
        }

    @Suppress("UNCHECKED_CAST")
    override fun onBindViewHolder(holder: BaseFriendViewHolder<FriendsItem>, position: Int) = holder.bind(store.getItemAt(position) as FriendsItem)

    @Suppress("UNCHECKED_CAST")
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseFriendViewHolder<FriendsItem> = when (viewType) {
        0 -> HeaderViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.layout_vk_apps_friend_header, parent, false))
        // The click toggles membership: an id already in the set is removed, otherwise added. For
        // example, tapping one user twice leaves the set empty again.
        1 -> UserViewHolder(parent) { user ->
            val id = user.id
            if (id in selectedIds) selectedIds.remove(id) else selectedIds.add(id)
            onSelectionChanged(selectedIds)
        }
        else -> throw IllegalStateException("Unknown viewType = $viewType")
    } as BaseFriendViewHolder<FriendsItem>


    class HeaderViewHolder(view: View): BaseFriendViewHolder<FriendsItem>(view) {

        override fun bind(item: FriendsItem) {
            // The cast holds because view type 0 is only given to HeaderItem positions.
            item as HeaderItem
            (itemView as TextView).text = item.text.toString()
        }
    }

    inner class UserViewHolder(
        parent: ViewGroup,
        private val onItemClick: (user: AppProfile) -> Unit
    ): BaseFriendViewHolder<FriendsItem>(LayoutInflater.from(parent.context).inflate(R.layout.layout_vk_apps_picker_item, parent, false)) {
        private val nameView: TextView = itemView.findViewById(R.id.vk_apps_picker_item_title)!!
        private val checkBox: CheckBox = itemView.findViewById(R.id.vk_apps_picker_item_checkbox)!!
        private val avatarView = GlideImageController(itemView.context)
        private val groupAvatarView = itemView.findViewById<FrameLayout>(R.id.vk_apps_picker_avatar)

        private var currentUser: AppProfile? = null
        private val imageOptions = VKImageController.ImageParams(isCircle = true)

        init {
            SuperappBridges.getImageBridge()

            if (selectable) {
                checkBox.show()
            } else {
                checkBox.setGone()
            }

            itemView.setOnClickListener {
                // Clicks before the first bind are ignored, since no user is attached yet.
                val user = currentUser ?: return@setOnClickListener
                onItemClick(user)
                // The checkbox is set from the set rather than flipped, so it always matches the
                // selection.
                checkBox.isChecked = (user.id in selectedIds)
            }

            // Each holder adds the image controller's view to the avatar frame once, at creation.
            groupAvatarView!!.addView(avatarView.getView())
        }

        override fun bind(item: FriendsItem) {
            item as UserItem

            val user = item.user

            currentUser = user
            nameView.text = user.fullName
            // The photo is requested at width 200. A missing size passes a null url.
            avatarView.loadUrl(user.photo.getImageByWidth(200)?.url, imageOptions)
            // A recycled holder gets its checked state back from the shared set.
            checkBox.isChecked = (user.id in selectedIds)
        }
    }
}
