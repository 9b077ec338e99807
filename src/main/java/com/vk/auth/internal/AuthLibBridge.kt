package com.vk.auth.internal

import android.content.Context
import app.client.connection.Checks
import bridges.SuperappBridges
import com.vk.superapp.bridges.AuthResultCallbacks
import com.vk.auth.exchangetoken.ExchangeTokenProvider
import com.vk.auth.main.AuthCallbacks
import com.vk.auth.main.AuthModel
import com.vk.auth.main.AuthScreenOpener
import com.vk.auth.main.AuthStatSender
import com.vk.auth.main.AuthValidator
import com.vk.auth.main.SignUpDataHolder
import com.vk.auth.main.SignUpRouter
import com.vk.auth.main.SignUpStrategy
import com.vk.auth.main.VkClientUiInfo
import com.vk.auth.oauth.OAuthRouter
import com.vk.auth.validation.VkPhoneValidationManager
import java.util.concurrent.ConcurrentHashMap

/**
 * Every getter reads config, so any access before config is assigned throws
 * UninitializedPropertyAccessException.
 */
internal object AuthLibBridge {

    lateinit var config: VkConnectCommonConfig

    /** Touches the bridge, as the phone verification's delegate does when it starts; the object needs no other start. */
    fun initialize() = Unit

    /** Throws unless the host has configured the bridge. */
    fun checkInitialized() = check(this::config.isInitialized) { "AuthLibBridge is not initialized" }

    @JvmField
    val credentialsManager = lazy(CredentialsProviderFunction)

    @JvmField
    val phoneValidationManager = VkPhoneValidationManager()

    @JvmField
    val tags = ConcurrentHashMap<String, Any?>()

    val context: Context
        get() = config.appContext

    val activityClass: Class<*>
        get() = config.activityClass

    val statSender: AuthStatSender?
        get() = config.statSender

    val authConfig: VkClientUiInfo
        get() = config.clientUiInfo

    val exchangeTokenProvider: ExchangeTokenProvider?
        get() = config.exchangeTokenProvider

    val oAuthService: OAuthRouter
        get() = config.oAuthRouter

    val authModel: AuthModel
        get() = config.authModel

    val authRouter: AuthScreenOpener?
        get() = config.authRouter

    val authCallbacks: AuthCallbacks
        get() = config.authCallbacks

    val authValidator: AuthValidator
        get() = config.authValidator

    /**
     * Built on each read, so it follows the current Checks.defaultDomain.
     */
    val termsUrl: String
        get() = "https://id." + Checks.defaultDomain + "/terms"

    /** The sign-up data of the flow the host runs. */
    val signUpDataHolder = SignUpDataHolder()

    /** The router of the host activity's screens; the host sets it when it starts and clears [hostRouter] when it ends. */
    var signUpRouter: SignUpRouter
        get() = checkNotNull(hostRouter) { "No sign-in host has handed its router on" }
        set(value) {
            hostRouter = value
        }

    /** The running host's router; null while no host runs. */
    var hostRouter: SignUpRouter? = null

    /** The sign-up steps of the host activity's flow; the host sets them when it starts. */
    var signUpStrategy: SignUpStrategy? = null

    /** The kit's API the sign-in calls go through. */
    fun authApi(): AuthResultCallbacks = SuperappBridges.getApiBridge()
}
