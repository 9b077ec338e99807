/*
 * Reports success for SHOW_LEADER_BOARD_BOX to the web app, with a JSON result built by
 * JsonResultFactory and null as the second argument.
 */
package com.vk.superapp.browser.ui

import com.vk.superapp.browser.internal.bridges.JsApiMethodType
import json.JsonResultFactory

internal class LeaderBoardShowAction(
    private val browserView: VkBrowserView
) : () -> Unit {

    override fun invoke() {
        val successResult = JsonResultFactory.create("success", "access\$getSuccessResult(...)", true)
        browserView.bridge.sendSuccess(JsApiMethodType.SHOW_LEADER_BOARD_BOX, null, successResult)
    }
}
