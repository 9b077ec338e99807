package com.vk.auth.oauth.passkey

import android.content.Context
import com.vk.auth.oauth.VkOAuthService
import com.vk.oauth.OAuthProviderStandIn

/** Stand-in of the PASSKEY provider's sign-in module (see OAuthProviderStandIn). */
internal class VkPasskeyOAuthProvider(context: Context) : OAuthProviderStandIn(context, VkOAuthService.PASSKEY)
