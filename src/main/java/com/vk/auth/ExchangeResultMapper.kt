package com.vk.auth

import account.AuthAccount
import auth.model.VkAuthExchangeLoginData
import io.reactivex.rxjava3.functions.Function

/** Once the model has stored the session and loaded its profile, the flow goes on with [authResult]. */
internal class ExchangeResultMapper(
    private val authResult: AuthAccount
) : Function<VkAuthExchangeLoginData, AuthAccount> {

    override fun apply(loginData: VkAuthExchangeLoginData): AuthAccount = authResult
}
