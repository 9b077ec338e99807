package com.vk.auth.validation.internal

import com.vk.superapp.bridges.SuperappUiRouterBridge
import com.vk.superapp.bridges.dto.VkAlertData

/**
 * Alert data forwarder that passes the data received through [SuperappUiRouterBridge] to [handler].
 */
internal class AlertDataForwarder(
    /**
     * Handler used to process the new alert data.
     */
    val handler: (data: VkAlertData.Action) -> Unit
) : SuperappUiRouterBridge.AlertCallback {

    /**
     * Processes the bridge data.
     *
     * @param data Alert data to forward.
     */
    override fun onAction(data: VkAlertData.Action) {
        // Runs on every action. Dismissal never reaches handler, so handler cannot tell that the
        // alert was closed.
        handler.invoke(data)
    }

    /**
     * Does nothing on dismiss.
     */
    override fun onDismiss() = Unit
}
