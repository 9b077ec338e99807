/*
 * Defines a handler that turns a user's JalsaVelInfo into either an access token with its uid or
 * an error result. Error carries a message, a cause and whether a silent token was used, and it
 * compares by those three values. The default handler always returns an Error saying that silent
 * tokens are not supported.
 */
package com.vk.auth.main

import com.vk.jalsavel.JalsaVelInfo
import sdk.SilentAuthException

interface JalsaVelHandler {

    sealed class JalsaVelResult {
        /**
         * @property accessToken - access token.
         * @property uid - associated uid.
         */
        data class Success(
            val accessToken: String,
            val uid: Long
        ) : JalsaVelResult()

        /**
         * Signals an error of [JalsaVelHandler.authenticate].
         */
        class Error(
            val message: String?,
            val cause: Throwable?,
            val silentTokenWasUsed: Boolean
        ) : JalsaVelResult() {

            /**
             * Equal only to another Error with the same cause, message and flag; causes are
             * compared with their own equals.
             */
            override fun equals(other: Any?): Boolean {
                if (this === other) {
                    return true
                }
                if (other !is Error) {
                    return false
                }
                if (cause != other.cause) {
                    return false
                }
                if (message != other.message) {
                    return false
                }
                return silentTokenWasUsed == other.silentTokenWasUsed
            }

            override fun hashCode(): Int {
                // Mixes in the cause, then the message, then the flag, multiplying by 31 between
                // steps, so equal Errors get equal hashes; with a null cause and a null message
                // the result is just the flag's hash.
                var result = (cause?.hashCode() ?: 0) * 31
                result = (result + (message?.hashCode() ?: 0)) * 31
                return silentTokenWasUsed.hashCode() + result
            }

            override fun toString(): String {
                return "Error(cause=$cause, message=$message, silentTokenWasUsed=$silentTokenWasUsed)"
            }
        }
    }

    /**
     * Authenticates the user by the given [JalsaVelInfo].
     *
     * @param user - [JalsaVelInfo] of the user.
     * @param source - [JalsaVelSource] of the request.
     *
     * @return [JalsaVelResult].
     */
    fun authenticate(user: JalsaVelInfo, source: JalsaVelSource?): JalsaVelResult

    object JalsaVelHandlerDefaults {

        @JvmField
        internal val UNSUPPORTED: JalsaVelHandler = object : JalsaVelHandler {
            // Ignores user and source and reports silentTokenWasUsed as true with a
            // SilentAuthException as the cause.
            override fun authenticate(user: JalsaVelInfo, source: JalsaVelSource?): JalsaVelResult {
                return JalsaVelResult.Error(
                    "silent tokens are not supported!",
                    SilentAuthException(),
                    true
                )
            }
        }
    }

    companion object {
        @JvmField
        val DEFAULT_FLAG = 0
    }
}
