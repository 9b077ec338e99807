/*
 * On each call, posts a new ContactsLaunchTask for the owning command onto the main thread.
 */
package com.vk.superapp.browser.internal.commands

import com.vk.superapp.core.utils.ThreadUtils

internal class ContactsLaunchAction(private val owner: VkUiContactsCommand) : () -> Unit {
    override fun invoke() {
        ThreadUtils.runOnMainThread(ContactsLaunchTask(owner))
    }
}
