/*
 * On click, passes the holder's bound profile to the click function, or does nothing if none is
 * bound.
 */
package com.vk.search.restore

import android.view.View

class ItemClickListener(
    private val holder: RestoreViewHolder,
    private val clickListener: RestoreFunction
) : View.OnClickListener {

    override fun onClick(v: View) {
        holder.profile?.let(clickListener)
    }
}
