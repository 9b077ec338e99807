package com.vk.auth.init.login

import android.content.Context
import com.vk.auth.main.AuthConfig
import com.vk.auth.main.AuthModel
import com.vk.superapp.api.dto.auth.VkAuthValidatePhoneResult

/**
 * A sign-in by login going on from a screen of the host's flow ([config]): once the login's phone is
 * validated, the code check of that phone opens (LoginHelper).
 */
class LoginFlow(val context: Context, val config: AuthConfig, val params: Params) {

    class Params(val authModel: AuthModel)

    fun proceedWithLogin(login: String, result: VkAuthValidatePhoneResult, isSignUp: Boolean) {
        val strategy = checkNotNull(config.strategy) { "No sign-in host has handed its sign-up strategy on" }
        LoginHelper(params.authModel, config.router, strategy).onValidatePhoneResult(login, result, isSignUp)
    }
}
