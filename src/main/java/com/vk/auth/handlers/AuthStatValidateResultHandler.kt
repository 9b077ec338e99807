/*
 * Works as a function of VkAuthValidatePhoneResult, delegating to an object whose invoke ignores
 * the result and returns Unit.
 */
package com.vk.auth.handlers

import com.vk.auth.main.AuthStatSender
import com.vk.superapp.api.dto.auth.VkAuthValidatePhoneResult

internal class AuthStatValidateResultHandler(private val statSender: AuthStatSender?) :
    Function1<VkAuthValidatePhoneResult, Unit> by
    object : Function1<VkAuthValidatePhoneResult, Unit> {
        override fun invoke(it: VkAuthValidatePhoneResult) = Unit
    }
