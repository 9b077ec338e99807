/*
 * The contract for the auth flow's data: default country, policy, terms and privacy links, email
 * and login patterns, code length, attempt limit, account observation and country list updates.
 * The terms and privacy links take a phone number, which defaults to the default country's phone.
 * AuthModelDefaults provides static helpers that pass that same default explicitly, for Java
 * callers, which cannot use Kotlin default arguments.
 */
package com.vk.auth.main

import android.net.Uri
import account.AuthAccount
import auth.model.VkAuthExchangeLoginData
import com.vk.auth.enterphone.choosecountry.Country
import io.reactivex.rxjava3.core.Observable
import java.util.regex.Pattern

interface AuthModel {

    fun getDefaultCountry(): Country

    /**
     * Returns a supplier rather than a list, so the links are built only when it is invoked.
     */
    fun getDefaultPolicyLinksProvider(): Function0<List<PolicyLink>>

    fun getTermsLink(phone: String = getDefaultCountry().defaultPhone): String

    fun getEmailAdsAcceptance(): EmailAdsAcceptance

    fun getPrivacyLink(phone: String = getDefaultCountry().defaultPhone): String

    fun getMaxAttempts(): Int

    fun observeAccount(account: AuthAccount): Observable<VkAuthExchangeLoginData>

    fun isEmailRequired(): Boolean

    fun openAccountUri(account: AuthAccount, uri: Uri)

    fun getEmailPattern(): Pattern

    fun getLoginPattern(): Pattern

    fun setEmailAdsAcceptance(acceptance: EmailAdsAcceptance)

    fun observeUpdates(): Observable<List<Country>>

    fun getCodeLength(): Int

    fun getLibverifyInfo(): VkClientLibverifyInfo

    object AuthModelDefaults {

        @JvmStatic
        fun getDefaultPrivacyLink(model: AuthModel): String {
            return model.getPrivacyLink(model.getDefaultCountry().defaultPhone)
        }

        @JvmStatic
        fun getDefaultTermsLink(model: AuthModel): String {
            return model.getTermsLink(model.getDefaultCountry().defaultPhone)
        }
    }

    enum class EmailAdsAcceptance {
        UNKNOWN,
        ACCEPTED,
        NOT_ACCEPTED
    }
}
