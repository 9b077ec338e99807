package com.vk.oauth.alfa.oauth

import android.content.Context
import com.vk.auth.oauth.VkOAuthService
import com.vk.oauth.OAuthProviderStandIn

/** Stand-in of the ALFA provider's sign-in module (see OAuthProviderStandIn). */
internal class VkAlfaOAuthProvider(context: Context) : OAuthProviderStandIn(context, VkOAuthService.ALFA)
