package com.vk.superapp.api.dto.app

import web.group.WebGroupInfo

/**
 * A community the app can be installed to: the group, whether the user may install the app there
 * ([canInstall], read by the picker as [hasAccess]), the text shown about it and how the picker
 * shows the "send notifications" checkbox.
 */
class AppsGroupsContainer(
    val group: WebGroupInfo,
    val canInstall: Boolean,
    val installDescription: String,
    val sendPushCheckboxState: CheckboxState,
) {
    val hasAccess: Boolean get() = canInstall

    val checkboxState: CheckboxState get() = sendPushCheckboxState

    /** How the notifications checkbox is shown: not at all, greyed out, or to be ticked. */
    enum class CheckboxState {
        HIDDEN,
        DISABLE,
        AVAILABLE;

        companion object {
            /** The state the reply names (its lower-case name); anything else hides the checkbox. */
            fun parse(value: String?): CheckboxState = values().firstOrNull { it.name.equals(value, ignoreCase = true) } ?: HIDDEN
        }
    }
}
