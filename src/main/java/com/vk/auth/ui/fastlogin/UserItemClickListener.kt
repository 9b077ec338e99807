/*
 * Reports the holder's bindingAdapterPosition at click time, so the index follows item moves; it
 * can be RecyclerView.NO_POSITION while the holder is not bound.
 */
package com.vk.auth.ui.fastlogin

import android.view.View

class UserItemClickListener(
    private val onPositionClick: (Int) -> Unit,
    private val holder: FastLoginUsersAdapter.UserViewHolder
) : View.OnClickListener {
    override fun onClick(v: View) {
        onPositionClick(holder.bindingAdapterPosition)
    }
}
