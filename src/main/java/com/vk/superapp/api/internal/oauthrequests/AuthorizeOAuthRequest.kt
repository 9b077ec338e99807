package com.vk.superapp.api.internal.oauthrequests

import authstate.AuthState

/**
 * Signs in with the grant [authState] holds for the app [appId] from the device [deviceId], as
 * SuperappAuthApi.authorize asks: whether a deactivated account may sign in, the super-app
 * [token] and [hash] where given, and whether the sign-up data of this Android client is wanted.
 */
class AuthorizeOAuthRequest(
    authState: AuthState,
    deviceId: String,
    appId: Int,
    supportDeactivated: Boolean,
    token: String?,
    androidSignUpData: Boolean,
    hash: String?,
) : AuthByState(
    appId,
    authState,
    mapOf(
        "device_id" to deviceId.ifEmpty { null },
        "support_deactivated" to if (supportDeactivated) "1" else "0",
        "token" to token,
        "android_sign_up_data" to if (androidSignUpData) "1" else "0",
        "hash" to hash,
    )
)
