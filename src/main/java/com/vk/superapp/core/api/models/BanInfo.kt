package com.vk.superapp.core.api.models

/** A blocked account as its blocked-account page needs it: the name to greet and the session to act with. */
class BanInfo(
    val firstName: String?,
    val accessToken: String?,
    val secret: String?,
)
