/*
 * Holds the sign-up data holder, router and strategy for the auth flow, along with the moment it
 * was created. Builder fills these in: the data holder is restored from saved state when
 * available, and build creates a default SignUpStrategy from the activity, holder, router and
 * strategy info unless a strategy was set. The router is lateinit and must be set before build.
 */
package com.vk.auth.main

import android.os.Bundle
import android.os.SystemClock
import androidx.fragment.app.FragmentActivity

class AuthConfig(
    @JvmField val dataHolder: SignUpDataHolder,
    @JvmField val router: SignUpRouter,
    @JvmField val strategy: SignUpStrategy?
) {

    /**
     * Read from the monotonic clock since boot, so differences from later readings stay correct
     * when the wall clock changes.
     */
    @JvmField
    val createdAtNanos: Long = SystemClock.elapsedRealtimeNanos()

    /** The sign-in's settings, with no VK ID scheme. */
    fun getSettings() = Settings()

    class Settings(private val vkidAuthScheme: String? = null) {
        fun getVKIDAuthScheme() = vkidAuthScheme
    }

    open class Builder(val activity: FragmentActivity, savedState: Bundle?) {

        lateinit var router: SignUpRouter

        /**
         * Read from a fixed bundle key; a new holder is used when there is no saved state or no
         * entry under that key.
         */
        var dataHolder: SignUpDataHolder =
            savedState?.getParcelable<SignUpDataHolder>("___VkAuthLib_SignUpDataHolder___") ?: SignUpDataHolder()

        var strategyInfo: VkSignUpStrategyInfo = VkSignUpStrategyInfo.defaultInfo

        var strategy: SignUpStrategy? = null

        open fun build(): AuthConfig {
            // strategyInfo is used only in this default path and is ignored once withStrategy has
            // been called.
            val strategy = this.strategy ?: SignUpStrategy(activity, dataHolder, router, strategyInfo)
            return AuthConfig(dataHolder, router, strategy)
        }

        fun withDataHolder(dataHolder: SignUpDataHolder): Builder {
            this.dataHolder = dataHolder
            return this
        }

        fun withRouter(router: SignUpRouter): Builder {
            this.router = router
            return this
        }

        fun withStrategy(strategy: SignUpStrategy): Builder {
            this.strategy = strategy
            return this
        }

        fun withStrategyInfo(strategyInfo: VkSignUpStrategyInfo): Builder {
            this.strategyInfo = strategyInfo
            return this
        }
    }
}
