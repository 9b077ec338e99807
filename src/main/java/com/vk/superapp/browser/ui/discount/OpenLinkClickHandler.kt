/*
 * Click callback that opens the sheet's link. It flags the click on the sheet, then opens url
 * through the superapp links bridge, using the context of the browser view behind the sheet's
 * listener.
 */
package com.vk.superapp.browser.ui.discount

import android.net.Uri
import android.view.View
import bridges.SuperappBridges
import com.vk.superapp.bridges.LinksBridge
import com.vk.superapp.browser.ui.DiscountSheetListener

internal class OpenLinkClickHandler(
    private val sheet: PersonalDiscountModalBottomSheet,
    private val url: String
) : Function1<View, Unit> {
    override fun invoke(it: View) {
        // This is set before the listener check, so the click counts even when nothing opens.
        sheet.linkClicked = true
        val listener = sheet.listener
        if (listener != null) {
            val discountListener = listener as DiscountSheetListener
            val linksBridge = SuperappBridges.getLinksBridge()
            val context = discountListener.browserView.context
            val uri = Uri.parse(url)
            (linksBridge as LinksBridge).openUri(context, uri)
        }
    }
}
