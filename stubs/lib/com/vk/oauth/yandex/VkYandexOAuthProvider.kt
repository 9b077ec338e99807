package com.vk.oauth.yandex

import android.content.Context
import com.vk.auth.oauth.VkOAuthService
import com.vk.oauth.OAuthProviderStandIn

/** Stand-in of the YANDEX provider's sign-in module (see OAuthProviderStandIn). */
internal class VkYandexOAuthProvider(context: Context) : OAuthProviderStandIn(context, VkOAuthService.YANDEX)
