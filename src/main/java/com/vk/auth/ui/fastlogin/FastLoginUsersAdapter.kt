/*
 * RecyclerView adapter that shows fast-login users as avatar controls and tracks one selected
 * position. setUsers replaces the whole list, and updateFakeUser adds or removes the single
 * FAKE_USER entry. Selection changes are sent as SelectionPayload, so only the highlight rebinds,
 * while a full bind loads the photo, border color and optional icon. Each click goes from a holder
 * through UserItemClickListener to onPositionClick with the holder's current adapter position.
 */
package com.vk.auth.ui.fastlogin

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.vk.auth.ui.AuthExchangeUserControlView
import com.vk.auth.utils.IconShadowUtils
import com.vk.core.extensions.setGone
import com.vk.core.extensions.show
import com.vk.dto.common.id.UserId
import com.vk.jalsavel.JalsaVelInfo
import games.my.cloud.R

class FastLoginUsersAdapter(
    private val borderSelectionColor: Int,
    private val onPositionClick: (Int) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val users = arrayListOf<FastLoginUser>()
    /**
     * Index into users of the highlighted item. It starts at 0, and setUsers does not reset it.
     */
    private var selectedPosition = 0

    fun setUsers(newUsers: List<FastLoginUser>) {
        users.clear()
        users.addAll(newUsers)
        // Full refresh with no diffing: every visible holder rebinds through the two-argument
        // bind.
        notifyDataSetChanged()
    }

    fun updateFakeUser(visible: Boolean) {
        val fakeUser = FAKE_USER
        if (visible) {
            // FAKE_USER is added only to an empty list, so real users are never replaced.
            if (users.isEmpty()) {
                setUsers(listOf(fakeUser))
            }
        } else {
            // Reference check: the list is cleared only when the FAKE_USER instance itself is
            // first, so a list of real users is left alone.
            if (users.getOrNull(0) === fakeUser) {
                setUsers(emptyList())
            }
        }
    }

    fun setSelectedPosition(newSelectedPosition: Int) {
        val payload = Payload.SelectionPayload
        val oldSelectedPosition = selectedPosition
        // The previously selected item is refreshed first so its highlight is removed; both
        // notifications carry SelectionPayload, so only the highlight is rebound.
        if (selectedPosition != RecyclerView.NO_POSITION) {
            notifyItemChanged(oldSelectedPosition, payload)
        }
        selectedPosition = newSelectedPosition
        notifyItemChanged(selectedPosition, payload)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return UserViewHolder(parent, borderSelectionColor) { position -> onPositionClick(position) }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: List<Any>) {
        holder as UserViewHolder
        val payload = payloads.getOrNull(0)
        // Only the first payload is checked. An empty payload list from a full update reaches the
        // super call, which routes to the two-argument bind.
        if (payload is Payload.SelectionPayload) {
            // The highlight shows only when there is more than one user, so a single user at
            // position 0 is never highlighted.
            val selected = position == selectedPosition && users.size > 1
            holder.userView.setSelectionVisible(selected)
        } else {
            super.onBindViewHolder(holder, position, payloads)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as UserViewHolder
        val user = users[position]
        val selected = position == selectedPosition && users.size > 1
        val photo = user.photoUrl()
        holder.userView.apply {
            val options = IconShadowUtils.createDefaultImageOptions(context, 6)
            imageController.loadUrl(photo, options)
            setSelectionVisible(selected)
            setBorderSelectionColor(
                user.borderColor.takeIf { it != 0 } ?: holder.borderSelectionColor
            )
            val basedOnBitmap = user.icon
            // A present icon is drawn with a shadow and shown. Otherwise the icon view is set
            // gone, so a recycled holder does not keep an earlier user's icon.
            if (basedOnBitmap != null) {
                selectedIcon.apply {
                    setImageBitmap(IconShadowUtils.withShadow(holder.itemView.context, basedOnBitmap))
                    show()
                }
            } else {
                selectedIcon.setGone()
            }
        }
    }

    override fun getItemCount() = users.size

    abstract class Payload {
        object SelectionPayload : Payload()
    }

    class UserViewHolder(parent: ViewGroup, val borderSelectionColor: Int, onPositionClick: (Int) -> Unit) : RecyclerView.ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.vk_fast_login_user_control_layout, parent, false)) {
        val userView: AuthExchangeUserControlView

        /**
         * Sets up each holder's views once: icon tint and background are cleared with centered
         * scaling, clipping is turned off, and the selected-icon border is disabled.
         */
        init {
            // The !! fails at once if the inflated layout has no user_view.
            userView = itemView.findViewById<AuthExchangeUserControlView>(R.id.user_view)!!

            val onUserClick = UserItemClickListener(onPositionClick, this)
            userView.apply {
                setBorderSelectionColor(borderSelectionColor)
                selectedIcon.apply {
                    imageTintList = null
                    background = null
                    scaleType = ImageView.ScaleType.CENTER
                }
                setClipChildren(false)
                setClipToPadding(false)
                setSelectedIconBorderEnabled(false)
            }
            itemView.setOnClickListener(onUserClick)
        }
    }

    companion object {
        /**
         * updateFakeUser compares by reference, so only this exact instance is recognised and
         * removed.
         */
        private val FAKE_USER = FastLoginUser(
            JalsaVelInfo(
                UserId.DEFAULT,
                "",
                "",
                0L,
                "fake",
                null,
                null,
                null,
                "fake",
                null,
                null
            ),
            null,
            0,
            null
        )
    }
}
