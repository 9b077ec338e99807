/*
 * Adapts two lambdas to the alert callback interface; action data is ignored, so every action
 * calls the same onAction lambda.
 */
package com.vk.auth.utils

import com.vk.superapp.bridges.SuperappUiRouterBridge
import com.vk.superapp.bridges.dto.VkAlertData

class SuperappAlertCallbacks(
    val onAction: () -> Unit,
    val onDismiss: () -> Unit,
) : SuperappUiRouterBridge.AlertCallback {
    override fun onAction(data: VkAlertData.Action) = onAction.invoke()
    override fun onDismiss() = onDismiss.invoke()
}
