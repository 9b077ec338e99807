package com.vk.superapp.browser.internal.commands.controller

import androidx.fragment.app.Fragment
import com.vk.superapp.browser.internal.bridges.js.JsVkBrowserCoreBridge
import com.vk.superapp.browser.internal.commands.VkUiCopyTextCommand
import com.vk.superapp.browser.internal.commands.VkUiGetEmailCommand
import com.vk.superapp.browser.internal.commands.VkUiGetGeoCommand
import com.vk.superapp.browser.internal.commands.VkUiGetPhoneNumberCommand
import com.vk.superapp.browser.internal.utils.PermissionHandler
import com.vk.superapp.browser.internal.commands.VkUiKeepScreenOnCommand
import com.vk.superapp.browser.internal.commands.LeaveGroupCommand
import com.vk.superapp.browser.internal.commands.VkUiShowCommunityWidgetCommand
import com.vk.superapp.browser.internal.commands.VkUiContactsCommand
import com.vk.superapp.browser.internal.commands.VkUiJoinGroupCommand
import com.vk.superapp.browser.internal.commands.VkUiAllowMessagesFromGroupCommand
import com.vk.superapp.browser.internal.commands.VkUiStorageGetCommand
import com.vk.superapp.browser.internal.commands.VkUiStorageGetKeysCommand
import com.vk.superapp.browser.internal.commands.VkUiStorageSetCommand
import com.vk.superapp.browser.internal.commands.WebCommand

/**
 * The commands of one browser screen: each is made the first time the page asks for it, bound to
 * the screen's bridge, and kept for the screen's life. A request no command answers gets null.
 */
class VkUiCommandsController(
    private val fragment: Fragment,
    private val bridge: JsVkBrowserCoreBridge
) {
    private val commands = HashMap<VkUiCommand, WebCommand>()

    /** What the user let the screen's app read, loaded once the screen first asks. */
    private val permissions by lazy { PermissionHandler(bridge.bridgeHolder?.getAppId() ?: 0) }

    fun getCommand(command: VkUiCommand): WebCommand? =
        commands[command] ?: create(command)?.also {
            it.bridge = bridge
            commands[command] = it
        }

    private fun create(command: VkUiCommand): WebCommand? = when (command) {
        VkUiCommand.EMAIL -> VkUiGetEmailCommand().apply { permissionsHandler = permissions }
        VkUiCommand.PHONE -> VkUiGetPhoneNumberCommand(fragment).apply { permissionsHandler = permissions }
        VkUiCommand.COPY_TEXT -> VkUiCopyTextCommand(fragment.requireContext())
        VkUiCommand.KEEP_SCREEN_ON -> VkUiKeepScreenOnCommand(fragment)
        VkUiCommand.STORAGE_GET -> VkUiStorageGetCommand()
        VkUiCommand.STORAGE_GET_KEYS -> VkUiStorageGetKeysCommand()
        VkUiCommand.STORAGE_SET -> VkUiStorageSetCommand()
        VkUiCommand.LEAVE_GROUP -> LeaveGroupCommand()
        VkUiCommand.SHOW_COMMUNITY_WIDGET_PREVIEW_BOX -> VkUiShowCommunityWidgetCommand()
        VkUiCommand.CONTACTS -> VkUiContactsCommand(fragment)
        VkUiCommand.JOIN_GROUP -> VkUiJoinGroupCommand()
        // The asking app, as the group's allow call sends it.
        VkUiCommand.ALLOW_MESSAGES_FROM_GROUP -> VkUiAllowMessagesFromGroupCommand(bridge.bridgeHolder?.getAppId() ?: 0)
        VkUiCommand.GEO -> VkUiGetGeoCommand(fragment, bridge.bridgeHolder?.getAppId() ?: 0, bridge.bridgeHolder?.getApplication()?.title)
            .apply { permissionsHandler = permissions }
        else -> null
    }
}
