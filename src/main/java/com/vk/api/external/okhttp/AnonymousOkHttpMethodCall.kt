/*
 * Extends OkHttpMethodCall with token options: an explicit access token and secret, a flag to drop
 * the access token, an anonymous flag and a user id whose token to use. The Builder collects these
 * through chained setters, and build() copies them into read-only fields. The from() method also
 * copies them from an InternalMethodCall.
 */
package com.vk.api.external.okhttp

import com.vk.api.external.InternalMethodCall
import com.vk.api.sdk.VKMethodCall
import com.vk.api.sdk.okhttp.OkHttpMethodCall
import com.vk.dto.common.id.UserId

class AnonymousOkHttpMethodCall(b: Builder) : OkHttpMethodCall(b) {

    /**
     * JvmField exposes each option as a plain field to Java callers instead of a getter.
     */
    @JvmField
    val requestAccessToken: String? = b.requestAccessToken

    @JvmField
    val requestSecret: String? = b.requestSecret

    @JvmField
    val forceRemoveAccessToken: Boolean = b.forceRemoveAccessToken

    @JvmField
    val anonymous: Boolean = b.isAnonymous

    @JvmField
    val userIdForUseAccessToken: UserId? = b.userIdForUseAccessToken

    /**
     * Properties have private setters, so values change only through the fluent methods, each
     * returning this for chaining.
     */
    open class Builder : OkHttpMethodCall.Builder() {
        var requestAccessToken: String? = null
            private set
        var requestSecret: String? = null
            private set
        var forceRemoveAccessToken = false
            private set
        var isAnonymous = false
            private set
        var userIdForUseAccessToken: UserId? = null
            private set

        open fun accessToken(accessToken: String?): Builder {
            requestAccessToken = accessToken
            return this
        }

        open fun forceRemoveAccessToken(forceRemoveAccessToken: Boolean): Builder {
            this.forceRemoveAccessToken = forceRemoveAccessToken
            return this
        }

        open fun secret(secret: String?): Builder {
            requestSecret = secret
            return this
        }

        open fun setAnonymous(anonymous: Boolean): Builder {
            isAnonymous = anonymous
            return this
        }

        open fun withAccessTokenOf(userId: UserId?): Builder {
            userIdForUseAccessToken = userId
            return this
        }

        /**
         * Returns the subclass type so callers reach the extra fields without casting.
         */
        override fun build(): AnonymousOkHttpMethodCall {
            return AnonymousOkHttpMethodCall(this)
        }

        /**
         * Base fields are copied first; the extra options and URL are copied only from an
         * InternalMethodCall, and any other source leaves them at their current builder values.
         * Note that forceAnonymous maps to isAnonymous.
         */
        override fun from(call: VKMethodCall): Builder {
            super.from(call)
            if (call is InternalMethodCall) {
                accessToken(call.requestAccessToken)
                    .withAccessTokenOf(call.userIdForUseAccessToken)
                    .secret(call.requestSecret)
                    .forceRemoveAccessToken(call.forceRemoveAccessToken)
                    .url(call.url)
                    .setAnonymous(call.forceAnonymous)
            }
            return this
        }

        /**
         * Overridden only to narrow the return type, which lets from() chain setAnonymous() after
         * url().
         */
        override fun url(url: String): Builder {
            super.url(url)
            return this
        }
    }
}
