package com.vk.superapp.browser.internal.commands

import android.content.Intent
import android.provider.ContactsContract
import com.vk.superapp.browser.ui.VKPaySuperAppFragment

/** Opens the device's contact picker for a result the screen reads under its contacts request code. */
internal class ContactsLaunchTask(private val owner: VkUiContactsCommand) : () -> Unit {
    override fun invoke() {
        if (!owner.fragment.isAdded) return
        owner.fragment.startActivityForResult(
            Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI),
            VKPaySuperAppFragment.REQ_CODE_CONTACTS
        )
    }
}
