package com.vk.oauth.esia

import android.content.Context
import com.vk.auth.oauth.VkOAuthService
import com.vk.oauth.OAuthProviderStandIn

/** Stand-in of the ESIA provider's sign-in module (see OAuthProviderStandIn). */
internal class VkEsiaOAuthProvider(context: Context) : OAuthProviderStandIn(context, VkOAuthService.ESIA)
