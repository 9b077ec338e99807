/*
 * Handles a row pick in the services popup. It looks up the row's info in the adapter by position
 * and passes it to the owner's onServiceSelected when that is set. The popup is dismissed even
 * when no callback exists.
 */
package com.vk.auth.ui

import android.view.View
import android.widget.AdapterView
import androidx.appcompat.widget.ListPopupWindow

class ServiceItemClickListener(
    val adapter: OAuthServiceAdapter, val owner: VkOAuthServicesView,
    val dialog: ListPopupWindow
) : AdapterView.OnItemClickListener {

    override fun onItemClick(
        parent: AdapterView<*>?,
        view: View?,
        position: Int,
        id: Long,
    ) {
        val info = adapter.items[position]
        owner.onServiceSelected?.invoke(info)
        dialog.dismiss()
    }
}
