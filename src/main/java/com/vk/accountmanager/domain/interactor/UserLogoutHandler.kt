/*
 * On logout of an account, asks the superapp auth bridge to log that user out with reason USER.
 */
package com.vk.accountmanager.domain.interactor

import app.accounts.LogoutListener
import bridges.SuperappBridges
import com.vk.dto.common.id.UserId
import com.vk.superapp.bridges.LogoutReason

internal class UserLogoutHandler : LogoutListener {
    override fun logout(uid: UserId) {
        SuperappBridges.authBridge.logout(LogoutReason.USER, uid)
    }
}
