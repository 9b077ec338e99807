package com.vk.superapp.bridges.dto

/**
 * An alert the kit asks the host app to show; [Action] is one of its buttons.
 */
abstract class VkAlertData {

    data class Action(val title: String)
}
