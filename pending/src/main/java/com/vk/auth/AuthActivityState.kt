package com.vk.auth

import account.AuthAccount
import com.vk.auth.credentials.CredentialsManager
import com.vk.auth.main.SignUpData

class AuthActivityState(val activity: DefaultAuthActivity) {
    var credentialsData: CredentialsManager.Credentials? = null
    var authState: AuthAccount? = null
    var startTime: Long = 0
    var authDelegate: SignUpData? = null

    companion object {
        /**
         * This companion field is shared by every instance and outlives any single activity.
         */
        var sessionChecked = false
    }
}
