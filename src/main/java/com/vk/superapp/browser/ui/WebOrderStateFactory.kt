package com.vk.superapp.browser.ui

import com.vk.superapp.api.dto.app.WebOrderItem as WebOrderInfo

internal class WebOrderStateFactory : (WebOrderInfo) -> WebOrderState {

    override fun invoke(orderInfo: WebOrderInfo): WebOrderState = WebOrderState(orderInfo)

    companion object {
        // One shared instance is reused by every mapper.
        val FACTORY: (WebOrderInfo) -> WebOrderState = WebOrderStateFactory()
    }
}
