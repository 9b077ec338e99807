package com.vk.jalsavel

import com.vk.dto.common.id.UserId

/**
 * A silent token this app handed out, as the app that took it asks for it to be extended: the
 * user, the token's uuid and hash, and the asking device's ids.
 */
data class ProvidedAuthInfo(
    val userId: UserId,
    val uuid: String,
    val providedHash: String,
    val clientDeviceId: String,
    val clientExternalDeviceId: String?
)
