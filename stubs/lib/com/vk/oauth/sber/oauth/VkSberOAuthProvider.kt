package com.vk.oauth.sber.oauth

import android.content.Context
import com.vk.auth.oauth.VkOAuthService
import com.vk.oauth.OAuthProviderStandIn

/** Stand-in of the SBER provider's sign-in module (see OAuthProviderStandIn). */
internal class VkSberOAuthProvider(context: Context) : OAuthProviderStandIn(context, VkOAuthService.SBER)
