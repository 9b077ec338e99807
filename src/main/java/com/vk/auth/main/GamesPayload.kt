/*
 * Narrows AuthResultListener so implementers must handle only onOAuthService and onComplete;
 * migration results, sign-up data, logout, tokens, OAuth and validation results and phone
 * validation errors are ignored unless overridden.
 */
package com.vk.auth.main

import com.vk.auth.migration.VkMigrationResult
import com.vk.auth.oauth.OAuthResult
import com.vk.auth.oauth.VkOAuthService
import com.vk.auth.validation.SidBase
import com.vk.auth.validation.VkPhoneValidationErrorReason
import com.vk.superapp.bridges.LogoutReason

interface GamesPayload : AuthResultListener {

    override fun onOAuthService(service: VkOAuthService)
    fun onComplete()

    fun onMigrationResult(result: VkMigrationResult) = Unit
    fun onSignUpData(signUpData: SignUpData) = Unit
    override fun onLogout(logoutReason: LogoutReason) = Unit
    override fun onToken(token: String) = Unit
    override fun onOAuthResult(result: OAuthResult) = Unit
    override fun onValidationResult(result: SidBase) = Unit
    override fun onPhoneValidationError(reason: VkPhoneValidationErrorReason) = Unit
}
