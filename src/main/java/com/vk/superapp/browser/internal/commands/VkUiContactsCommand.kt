package com.vk.superapp.browser.internal.commands

import androidx.fragment.app.Fragment
import com.vk.permission.PermissionHelper
import com.vk.superapp.browser.R

/**
 * The page's contact picker: once the user lets the app read contacts, the device's picker opens
 * over [fragment], whose screen reads the picked contact (VK Pay's); a refusal is USER_DENIED.
 */
class VkUiContactsCommand(val fragment: Fragment) : WebCommand() {
    override fun handleRequest(data: String?) {
        PermissionHelper.requestPermissions(
            fragment.requireActivity(),
            PermissionHelper.contactsPermissions,
            R.string.vk_app_services_permission_contacts_title,
            R.string.vk_app_services_permission_contacts_summary,
            ContactsLaunchAction(this),
            ContactsDeniedHandler(this)
        )
    }
}
