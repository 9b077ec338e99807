package com.vk.superapp.api.dto.auth.appcredentials

/** A user of a silent token's provider. */
data class AuthServiceUserValue(
    val id: Long,
    val name: String?,
)
