package com.vk.oauth.mail

import android.content.Context
import com.vk.auth.oauth.VkOAuthService
import com.vk.oauth.OAuthProviderStandIn

/** Stand-in of the MAILRU provider's sign-in module (see OAuthProviderStandIn). */
internal class VkMailOAuthProvider(context: Context) : OAuthProviderStandIn(context, VkOAuthService.MAILRU)
