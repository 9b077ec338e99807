/*
 * Binds each AppProfile from the list's item store to a RestoreViewHolder row. Every row is
 * created with the same click function, so a tap reports the profile bound to that row. Binding
 * fills the title, shows the subtitle only when it has text, and loads the avatar at the holder's
 * pixel size.
 */
package com.vk.search.restore

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.vk.core.extensions.setGone
import com.vk.core.extensions.show
import com.vk.lists.DataAdapter
import com.vk.lists.DefaultItemStore
import users.AppProfile

class RestoreSearchAdapter(clickListener: RestoreFunction) :
    DataAdapter<AppProfile>() {
    private val onItemClick: RestoreFunction = clickListener

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return RestoreViewHolder(parent, onItemClick)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val itemHolder = holder as RestoreViewHolder
        val appProfile = (dataSet as DefaultItemStore<*>).getItemAt(position) as AppProfile
        // Stored first so ItemClickListener hands this profile, not one from an earlier position,
        // to the click function.
        itemHolder.profile = appProfile
        itemHolder.titleView.setText(appProfile.name())
        val subtitle = appProfile.subtitle
        // Holders are recycled, so an empty or null subtitle hides the view rather than leaving
        // the previous row's text.
        if (!subtitle.isNullOrEmpty()) {
            itemHolder.subtitleView.setText(subtitle)
            itemHolder.subtitleView.show()
        } else {
            itemHolder.subtitleView.setGone()
        }
        itemHolder.imageHelper.loadUrl(
            appProfile.images.getImageByWidth(itemHolder.imageSize)?.url,
            itemHolder.imageOptions
        )
    }
}
