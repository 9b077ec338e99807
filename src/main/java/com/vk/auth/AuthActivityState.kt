/*
 * Holds one auth activity's sign-in state: credentials, account, start time and sign-up data.
 * sessionChecked is shared by every instance.
 */
package com.vk.auth

import account.AuthAccount
import auth.model.VkAuthCredentials
import com.vk.auth.main.SignUpData

class AuthActivityState(val activity: DefaultAuthActivity) {
    var credentialsData: VkAuthCredentials? = null
    var authState: AuthAccount? = null
    var startTime: Long = 0
    var authDelegate: SignUpData? = null

    companion object {
        var sessionChecked = false
    }
}
