package com.vk.oauth.google

import android.content.Context
import com.vk.auth.oauth.VkOAuthService
import com.vk.oauth.OAuthProviderStandIn

/** Stand-in of the GOOGLE provider's sign-in module (see OAuthProviderStandIn). */
internal class VkGoogleOAuthProvider(context: Context) : OAuthProviderStandIn(context, VkOAuthService.GOOGLE)
