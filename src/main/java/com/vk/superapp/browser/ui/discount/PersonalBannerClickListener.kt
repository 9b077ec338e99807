/*
 * Handles clicks in the discount sheet's personal banner. Banner clicks are ignored. A url click
 * is opened through the superapp links bridge in the browser view's context, as in
 * OpenLinkClickHandler but without setting the sheet's linkClicked flag.
 */
package com.vk.superapp.browser.ui.discount

import android.net.Uri
import bridges.SuperappBridges
import com.vk.superapp.api.dto.personal.BannerType
import com.vk.superapp.bridges.LinksBridge
import com.vk.superapp.browser.internal.ui.banner.PersonalBannerView
import com.vk.superapp.browser.ui.DiscountSheetListener

class PersonalBannerClickListener(
    private val sheet: PersonalDiscountModalBottomSheet
) : PersonalBannerView.BannerListener {
    override fun onBannerClick(type: BannerType?) {
    }

    override fun onUrlClick(url: String) {
        val listener = sheet.listener
        // With no listener, the url is dropped silently.
        if (listener != null) {
            val discountListener = listener as DiscountSheetListener
            val linksBridge = SuperappBridges.getLinksBridge()
            val context = discountListener.browserView.context
            val uri = Uri.parse(url)
            (linksBridge as LinksBridge).openUri(context, uri)
        }
    }
}
