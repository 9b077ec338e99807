package com.vk.auth.utils

import com.vk.superapp.bridges.SuperappUiRouterBridge
import com.vk.superapp.bridges.dto.VkAlertData

/**
 * Adapts two lambdas to the bridge callback; the selected action's data is not used.
 */
class SuperappAlertCallbacks(
    val onAction: () -> Unit,
    val onDismiss: () -> Unit,
) : SuperappUiRouterBridge.AlertCallback {
    override fun onActionSelected(data: VkAlertData.Action) = onAction()
    override fun onDismiss() = onDismiss.invoke()
}
