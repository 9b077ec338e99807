/*
 * Returns the provider's auth URL at a fixed index for a model, or an empty string when no URL
 * sits at that index.
 */
package com.vk.auth.oauth.vk

import authmodel.AuthModel

internal class IndexedUrlMapper(
    private val urlProvider: VkOAuthContracts,
    private val index: Int
) : Function1<AuthModel, String> {

    override fun invoke(p1: AuthModel): String = urlProvider.getAuthUrls(p1).getOrNull(index).orEmpty()
}
