/*
 * Decides whether to ask the user before leaving a group. For a member it builds a bottom sheet
 * showing the group's photo, its name and a leave description, and wires confirm, deny and cancel
 * listeners back to the same command. For a non-member it replies at once. The listeners carry the
 * flow from there, so this callback sends nothing once the sheet is shown.
 */
package com.vk.superapp.browser.internal.commands

import bridges.SuperappBridges
import com.vk.superapp.browser.R
import com.vk.superapp.browser.ui.router.StackSuperrappUiRouter
import com.vk.superapp.bridges.dto.WebAppBottomSheetData
import web.group.WebGroupShortInfo

internal class LeaveGroupSheetCallback(
    private val command: LeaveGroupCommand
) : (WebGroupShortInfo) -> Unit {
    override fun invoke(groupInfo: WebGroupShortInfo) {
        // Only the value 1 counts as membership; any other value takes the immediate-result
        // branch.
        if (groupInfo.isMember == 1) {
            // Without a bridge or a context, no sheet is shown and no reply is sent. The icon uses
            // the photo variant closest to 200, and a missing image leaves the icon URL null.
            command.bridge?.context?.let { context ->
                val bottomSheetConfig = WebAppBottomSheetData.Builder()
                    .setIcon(groupInfo.photo.findClosestImage(200)?.url, true)
                    .setTitle(groupInfo.info.name)
                    .setMessage(context.getString(R.string.vk_apps_community_leave_description))
                    .setPositiveButton(
                        context.getString(R.string.vk_apps_community_leave_deny),
                        LeaveGroupAllowListener(command, groupInfo)
                    )
                    .setNegativeButton(
                        context.getString(R.string.vk_apps_cancel),
                        LeaveGroupDenyListener(command)
                    )
                    .setOnCancelListener(LeaveGroupCancelListener(command))
                    .build()

                (SuperappBridges.getUiRouterBridge() as StackSuperrappUiRouter<*>).showBottomSheet(bottomSheetConfig)
            }
        } else {
            // The user is not a member, so no prompt is needed and the result is sent right away.
            command.sendLeaveGroupResult()
        }
    }
}
