package com.vk.superapp.bridges.dto

/**
 * An alert the kit asks the host app to show; [Action] is one of its buttons.
 */
abstract class VkAlertData {

    data class Action(val title: String)

    /** A dialog with a [title], a [message] and one [actionButton]. */
    data class Dialog(val title: String?, val message: String?, val actionButton: Action) : VkAlertData()
}
