package com.vk.auth.oauth.passkey

import com.vk.auth.main.AuthCallbackRegistry
import com.vk.auth.passkey.web.PasskeyWebAuthScreen
import com.vk.superapp.api.core.SuperappApiCore
import json.toJsonString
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

        fun build(): PasskeyWebAuthData {
            return PasskeyWebAuthData(
                sid = requireNotNull(sid),
                screen = requireNotNull(screen),
                host = "vk${SuperappApiCore.apiConfig.vkApiAppId}://vk.ru",
                appId = SuperappApiCore.apiConfig.vkApiAppId.toString(),
                uuid = requireNotNull(uuid).toString(),
                extra = try {
                    AuthCallbackRegistry.getCallbackData().extra.data?.let(::toJsonString)
                } catch (e: Throwable) {
                    null
                }
            )
        }

        companion object
    }
}
