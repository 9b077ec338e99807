/*
 * Supplies an alert callback whose action and dismiss handlers both do nothing, for alerts that
 * need no response.
 */
package com.vk.superapp.browser.internal.ui.banner

import com.vk.superapp.bridges.SuperappUiRouterBridge
import com.vk.superapp.bridges.dto.VkAlertData

class NoOpAlertCallback : SuperappUiRouterBridge.AlertCallback {
    override fun onAction(data: VkAlertData.Action) {
        // пустышка
    }

    override fun onDismiss() {
        // пустышка
    }
}
