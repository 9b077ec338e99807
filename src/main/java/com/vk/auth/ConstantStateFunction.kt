/*
 * Ignores its exchange login data and always returns the account given at construction.
 */
package com.vk.auth

import account.AuthAccount
import auth.model.VkAuthExchangeLoginData
import kotlin.jvm.internal.Lambda

internal class ConstantStateFunction(private val state: AuthAccount) :
    Lambda<AuthAccount>(1), (VkAuthExchangeLoginData) -> AuthAccount {
    override fun invoke(data: VkAuthExchangeLoginData): AuthAccount = state
}
