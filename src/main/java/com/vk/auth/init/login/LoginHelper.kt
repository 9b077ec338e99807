package com.vk.auth.init.login

import com.vk.auth.internal.AuthLibBridge
import com.vk.auth.main.AuthModel
import com.vk.auth.main.SignUpRouter
import com.vk.auth.main.SignUpStrategy
import com.vk.auth.screendata.AuthData
import com.vk.auth.utils.VkPhoneFormatUtils
import com.vk.auth.verification.otp.method_selector.data.VerificationMethodTypes
import com.vk.superapp.api.dto.auth.VkAuthValidatePhoneResult

/**
 * Goes on with a sign-in by login once its phone is validated: the flow's data keep the phone and
 * the validation's sid, and the code check of that phone opens, by the way the code was sent (an SMS
 * when the way is not one the client names).
 */
class LoginHelper(
    val authModel: AuthModel,
    val signUpRouter: SignUpRouter,
    val signUpStrategy: SignUpStrategy
) {

    fun onValidatePhoneResult(login: String, result: VkAuthValidatePhoneResult, isSignUp: Boolean) {
        signUpStrategy.dataHolder.apply {
            phone = login
            sid = result.sid
            isAuth = !isSignUp
        }
        val method = VerificationMethodTypes.entries.firstOrNull { it.methodName == result.validationType?.value }
            ?: VerificationMethodTypes.SMS
        val masked = VkPhoneFormatUtils.formatPhoneNumber(AuthLibBridge.context, login, mode = VkPhoneFormatUtils.PhoneFormatterMode.RUSSIAN_SPECIFIC)
        AuthLibBridge.authRouter?.openPhoneVerification(
            AuthData.PhoneAuth(login, masked, result.sid, validateResult = result, isSignUp = isSignUp),
            method
        )
    }
}
