/*
 * Pairs an OAuth service with an optional provider string and a version number.
 */
package com.vk.auth.oauth

internal data class OAuthVerificationProvider(@JvmField val service: VkOAuthService,
                                              @JvmField val provider: String?,
                                              val version: Int)
