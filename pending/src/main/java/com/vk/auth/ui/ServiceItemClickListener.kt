package com.vk.auth.ui

import android.view.View
import android.widget.AdapterView
import l.D_2

class ServiceItemClickListener(
    val adapter: OAuthServiceAdapter, val owner: VkOAuthServicesView,
    val dialog: D_2
) : AdapterView.OnItemClickListener {

    override fun onItemClick(
        parent: AdapterView<*>?,
        view: View?,
        position: Int,
        id: Long,
    ) {
        val info = adapter.items[position]
        // The dialog is dismissed even when no selection callback is set.
        owner.onServiceSelected?.invoke(info)
        dialog.dismiss()
    }
}
