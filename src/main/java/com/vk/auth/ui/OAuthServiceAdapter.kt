/*
 * Supplies one row per OAuth service entry. Each row shows the icon from getIcon28 and the name
 * from getName. Rows are inflated from vk_auth_oauth_service or taken from convertView, and they
 * are rebound on every call.
 */
package com.vk.auth.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.ViewCompat
import games.my.cloud.R

class OAuthServiceAdapter(
    val context: Context,
    val items: List<VkOAuthServiceInfo>,
) : BaseAdapter() {

    /**
     * Lazy, so the system service is looked up once, when the first row is inflated.
     */
    val inflater: Lazy<LayoutInflater> = lazy {
        context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
    }
    override fun getCount(): Int = items.size
    override fun getItem(position: Int): Any = items[position]
    /**
     * The position doubles as the id, so ids follow list order rather than identifying items.
     */
    override fun getItemId(position: Int): Long = position.toLong()

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        // attachToRoot is false, so the list attaches the row itself and parent only supplies
        // layout params.
        val view = convertView ?: inflater.value.inflate(R.layout.vk_auth_oauth_service, parent, false)
        val info = items[position]
        // requireViewById throws if the layout lacks the id rather than returning null.
        val iconView = ViewCompat.requireViewById<ImageView>(view, R.id.iconView)
        val nameView = ViewCompat.requireViewById<TextView>(view, R.id.nameView)

        iconView.setImageDrawable(info.getIcon28(context))
        nameView.text = info.getName(context)

        return view
    }
}
