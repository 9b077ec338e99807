package com.vk.oauth.tinkoff.oauth

import android.content.Context
import com.vk.auth.oauth.VkOAuthService
import com.vk.oauth.OAuthProviderStandIn

/** Stand-in of the TINKOFF provider's sign-in module (see OAuthProviderStandIn). */
internal class VkTinkoffOAuthProvider(context: Context) : OAuthProviderStandIn(context, VkOAuthService.TINKOFF)
