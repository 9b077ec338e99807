/*
 * A method call that can carry its own access token and secret, a flag to drop the token, and a
 * user whose token should be used. The builder collects these values, and build() passes the
 * builder to the constructor, which copies them into read-only fields.
 */
package com.vk.api.external

import com.vk.api.sdk.VKMethodCall
import com.vk.dto.common.id.UserId

/**
 * Запрос, который может нести собственный access token, секрет
 * и пользователя, чей токен нужно использовать.
 */
class InternalMethodCall(b: Builder) : VKMethodCall(b) {

    /**
     * The values are read once at construction, so later setter calls on the same builder do not
     * change this call.
     */
    val requestAccessToken = b.requestAccessToken
    val requestSecret = b.requestSecret
    val forceRemoveAccessToken = b.forceRemoveAccessToken
    val userIdForUseAccessToken = b.userIdForUseAccessToken

    open class Builder : VKMethodCall.Builder() {

        /**
         * The private setter means these values come only through the builder methods below; they
         * default to null or false.
         */
        var requestAccessToken: String? = null
            private set

        var requestSecret: String? = null
            private set

        var forceRemoveAccessToken: Boolean = false
            private set

        var userIdForUseAccessToken: UserId? = null
            private set

        /**
         * Each override delegates to the base setter but returns this subclass builder, so chains
         * such as url(...).accessToken(...) keep compiling.
         */
        override fun url(url: String) = apply { super.url(url) }

        override fun forceAnonymous(force: Boolean) = apply { super.forceAnonymous(force) }

        override fun forceRemoveAuth(remove: Boolean) = apply { super.forceRemoveAuth(remove) }

        open fun accessToken(token: String?) = apply {
            requestAccessToken = token
        }

        open fun secret(secret: String?) = apply {
            requestSecret = secret
        }

        open fun forceRemoveAccessToken(remove: Boolean) = apply {
            forceRemoveAccessToken = remove
        }

        open fun withAccessTokenOf(userId: UserId?) = apply {
            userIdForUseAccessToken = userId
        }

        /**
         * Returns the subclass, so the extra fields reach the built call.
         */
        override fun build() = InternalMethodCall(this)

    }

}
