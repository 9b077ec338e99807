package com.vk.oauth.ok

import android.content.Context
import com.vk.auth.oauth.VkOAuthService
import com.vk.oauth.OAuthProviderStandIn

/** Stand-in of the OK provider's sign-in module (see OAuthProviderStandIn). */
internal class VkOkOAuthProvider(context: Context) : OAuthProviderStandIn(context, VkOAuthService.OK)
