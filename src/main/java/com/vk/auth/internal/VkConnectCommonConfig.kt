package com.vk.auth.internal

import android.content.Context
import androidx.fragment.app.FragmentActivity
import com.vk.auth.validation.DefaultValidationScreenActions
import com.vk.auth.validation.ValidationScreenActions
import com.vk.auth.credentials.Credentials
import com.vk.auth.exchangetoken.ExchangeTokenProvider
import com.vk.auth.main.AuthCallbacks
import com.vk.auth.main.AuthModel
import com.vk.auth.main.AuthScreenOpener
import com.vk.auth.main.AuthStatSender
import com.vk.auth.main.AuthValidator
import com.vk.auth.main.VkClientUiInfo
import com.vk.auth.oauth.OAuthRouter

/**
 * What the sign-in screens read through AuthLibBridge: the host's context and activity, the
 * client's look, the model and stores, the routers and the listeners of the flows. The library's
 * entry builds it from its config and hands it to AuthLibBridge.init.
 */
internal class VkConnectCommonConfig(
    val appContext: Context,
    val activityClass: Class<*>,
    val clientUiInfo: VkClientUiInfo,
    val authModel: AuthModel,
    /** The router of the host activity in front; the host sets it (DefaultAuthActivity). */
    var authRouter: AuthScreenOpener?,
    val authCallbacks: AuthCallbacks,
    val authValidator: AuthValidator,
    val oAuthRouter: OAuthRouter,
    val statSender: AuthStatSender? = null,
    val exchangeTokenProvider: ExchangeTokenProvider? = null,
    val credentialsProvider: (() -> Credentials?)? = null,
    val multiAccountConfig: MultiAccountConfig = MultiAccountConfig(),
    /** Whether the client set up passkey sign-in (VkClientAuthLibConfig.passkeyConfigured). */
    val isPasskeyEnabled: Boolean = false,
    val authDelegate: com.vk.auth.main.AuthDelegate? = null,
    /** Hears a sign-in screen give up the host's callback (it closes); none by default. */
    val releaseListener: ReleaseListener? = null,
    /** The validation screens a sign-in's validation opens in an activity; the host's own by default. */
    val validationScreenActionsFactory: (FragmentActivity) -> ValidationScreenActions = ::DefaultValidationScreenActions
) {
    fun interface ReleaseListener {
        fun release(context: Context)
    }

    /** How many of the newest sessions a sign-in keeps, counting itself; all of them by default. */
    class MultiAccountConfig(val expiresInSec: Int = Int.MAX_VALUE)
}
