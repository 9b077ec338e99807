/*
 * Wraps each WebOrderItem in a WebOrderState. FACTORY is one shared instance, which
 * OrderInfoMapper uses as its map function.
 */
package com.vk.superapp.browser.ui

import com.vk.superapp.api.dto.app.WebOrderItem

internal class WebOrderStateFactory : (WebOrderItem) -> WebOrderState {

    override fun invoke(orderInfo: WebOrderItem): WebOrderState = WebOrderState(orderInfo)

    companion object {
        val FACTORY: (WebOrderItem) -> WebOrderState = WebOrderStateFactory()
    }
}
