package com.vk.superapp.api.internal.oauthrequests

import authstate.AuthState

/**
 * Signs in with a [silentToken] another app of the family handed out (with its [uuid]) for the
 * app [appId] from the device [deviceId]; the state's own grant is kept where it has one.
 */
class SilentTokenOAuthRequest(
    deviceId: String,
    appId: Int,
    silentToken: String,
    uuid: String,
    hash: String?,
    authState: AuthState,
    hash2: String?,
) : AuthByState(
    appId,
    authState,
    (if ("grant_type" in authState.params) emptyMap() else mapOf("grant_type" to "silent_token")) + mapOf(
        "device_id" to deviceId.ifEmpty { null },
        "silent_token" to silentToken,
        "uuid" to uuid,
        "hash" to hash,
        "hash2" to hash2,
    )
)
