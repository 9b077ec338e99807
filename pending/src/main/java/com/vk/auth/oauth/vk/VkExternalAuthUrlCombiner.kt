/*
 * Fixes one base config so the provider's URL builder can be used as a function of just the model
 * and the params.
 */
package com.vk.auth.oauth.vk

import authmodel.AuthModel
import authmodel.AuthParams

internal class VkExternalAuthUrlCombiner(
    private val authUrlProvider: VkOAuthContracts,
    private val authUrlConfig: VkOAuthContracts.VkOAuthBase
) : Function2<AuthModel, AuthParams, String> {

    override fun invoke(p1: AuthModel, p2: AuthParams): String =
        authUrlProvider.getAuthUrl(p1, p2, authUrlConfig)
}
