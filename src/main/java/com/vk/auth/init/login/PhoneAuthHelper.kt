package com.vk.auth.init.login

import android.content.Context
import com.vk.auth.internal.AuthLibBridge
import com.vk.auth.main.AuthModel
import events.AuthEvents

/**
 * Goes on with a sign-in by phone once the phone is validated: LoginHelper opens the code check of
 * that phone in the flow the host started.
 */
class PhoneAuthHelper(val context: Context, val authModel: AuthModel, val authEvents: AuthEvents) {

    fun onPhoneValidated(login: String, result: com.vk.superapp.api.dto.auth.VkAuthValidatePhoneResult, withPhoneLogin: Boolean) {
        val strategy = checkNotNull(AuthLibBridge.signUpStrategy) { "No sign-in host has handed its sign-up strategy on" }
        LoginHelper(authModel, strategy.router, strategy).onValidatePhoneResult(login, result, isSignUp = false)
    }
}
