/*
 * Builds the ordered list of verification providers, ESIA, TINKOFF, SBER and ALFA, each made from
 * a service, a string and a number. VerificationOAuthManagerImpl uses it as its lazy initializer
 * and returns it unchanged from getServiceStates.
 */
package com.vk.oauth.di

import com.vk.auth.oauth.OAuthVerificationProvider
import com.vk.auth.oauth.VkOAuthService

internal object VerificationServiceListFactory : () -> List<OAuthVerificationProvider> {
    override fun invoke(): List<OAuthVerificationProvider> {
        return mutableListOf<OAuthVerificationProvider>().apply {
            // As in the OAuth list factory, each entry is guarded on its own, so if one
            // constructor throws, only that entry is missing and the order of the rest holds.
            runCatching {
                add(
                    OAuthVerificationProvider(
                        VkOAuthService.ESIA,
                        "",
                        1
                    )
                )
            }
            // This entry passes 3 as its third argument, while the other three pass 1.
            runCatching {
                add(
                    OAuthVerificationProvider(
                        VkOAuthService.TINKOFF,
                        "",
                        3
                    )
                )
            }
            runCatching {
                add(
                    OAuthVerificationProvider(
                        VkOAuthService.SBER,
                        "",
                        1
                    )
                )
            }
            runCatching {
                add(
                    OAuthVerificationProvider(
                        VkOAuthService.ALFA,
                        "",
                        1
                    )
                )
            }
        }
    }
}
