/*
 * Assembles the parameters of a passkey web auth screen through a Builder. The caller sets sid,
 * screen and UUID, and build derives host and appId from the API config and adds the auth config's
 * extra params as JSON.
 */
package com.vk.auth.oauth.passkey

import bundles.BundleSerializer
import com.vk.auth.main.AuthConfigHolder
import com.vk.auth.passkey.web.PasskeyWebAuthScreen
import com.vk.superapp.api.core.SuperappApiCore
import java.util.UUID

class PasskeyWebAuthData private constructor(
    val sid: String,
    val screen: PasskeyWebAuthScreen,
    val host: String,
    val appId: String,
    val uuid: String,
    val extra: String?
) {

    class Builder {
        private var sid: String? = null
        private var screen: PasskeyWebAuthScreen? = null
        private var uuid: UUID? = null

        fun setSid(sid: String): Builder {
            this.sid = sid
            return this
        }

        fun setScreen(screen: PasskeyWebAuthScreen): Builder {
            this.screen = screen
            return this
        }

        fun setUUID(uuid: UUID): Builder {
            this.uuid = uuid
            return this
        }

        /**
         * Throws IllegalArgumentException if sid, screen or UUID was never set.
         */
        fun build(): PasskeyWebAuthData {
            return PasskeyWebAuthData(
                sid = requireNotNull(sid),
                screen = requireNotNull(screen),
                host = "vk${SuperappApiCore.apiConfig.appId}://vk.ru",
                appId = SuperappApiCore.apiConfig.appId.toString(),
                uuid = requireNotNull(uuid).toString(),
                extra = try {
                    // Null extraParams gives null, and any exception while reading the config or
                    // serializing is caught and also leaves extra null.
                    AuthConfigHolder.get().config.extraParams?.let(BundleSerializer::toJson)
                } catch (e: Throwable) {
                    null
                }
            )
        }

        companion object
    }
}
