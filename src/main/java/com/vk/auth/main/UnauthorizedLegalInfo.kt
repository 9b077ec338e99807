/*
 * Provides legal links for users who are not logged in, marking the agreement link with
 * unauthorized=1 and, when email ads are not accepted, with not_accepted=1.
 */
package com.vk.auth.main

import com.vk.auth.internal.AuthLibBridge
import com.vk.core.extensions.appendParamIfMissing
import com.vk.core.extensions.appendParamIfMissingToUrl

internal class UnauthorizedLegalInfo(
    clientUserAgreementLink: String,
    clientPrivacyPolicyLink: String,
    clientPrivacyPolicyLinkHtml: String?
) : VkClientLegalInfo(
    clientUserAgreementLink = clientUserAgreementLink,
    clientPrivacyPolicyLink = clientPrivacyPolicyLink,
    legalNotice = clientPrivacyPolicyLinkHtml
) {
    override val userAgreementLink: String
        get() {
            return super.userAgreementLink
                .appendParamIfMissingToUrl("unauthorized", "1")
                .let {
                    // This is read on every get, so the link follows the auth model's current
                    // acceptance state.
                    if (AuthLibBridge.authModel.getEmailAdsAcceptance() == AuthModel.EmailAdsAcceptance.NOT_ACCEPTED) {
                        it.appendParamIfMissing("not_accepted", "1")
                    } else {
                        it
                    }
                }
                .toString()
        }
}
