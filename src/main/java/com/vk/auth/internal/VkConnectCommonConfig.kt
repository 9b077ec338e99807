package com.vk.auth.internal

import android.content.Context
import com.vk.auth.credentials.Credentials
import com.vk.auth.exchangetoken.ExchangeTokenProvider
import com.vk.auth.main.AuthCallbacks
import com.vk.auth.main.AuthModel
import com.vk.auth.main.AuthRouter3
import com.vk.auth.main.AuthStatSender
import com.vk.auth.main.AuthValidator
import com.vk.auth.main.VkClientUiInfo
import com.vk.auth.oauth.OAuthRouter

/**
 * What the sign-in screens share, as [AuthLibBridge] reads it.
 */
class VkConnectCommonConfig(
    val appContext: Context,
    val activityClass: Class<*>,
    val statSender: AuthStatSender?,
    val clientUiInfo: VkClientUiInfo,
    val exchangeTokenProvider: ExchangeTokenProvider?,
    val oAuthRouter: OAuthRouter,
    val authModel: AuthModel,
    val authRouter: AuthRouter3,
    val authCallbacks: AuthCallbacks,
    val authValidator: AuthValidator,
    val credentialsProvider: (() -> Credentials?)?,
    val multiAccountConfig: MultiAccountConfig,
) {
    /** How many of the newest sessions a sign-in keeps, counting itself. */
    class MultiAccountConfig(val expiresInSec: Int)
}
