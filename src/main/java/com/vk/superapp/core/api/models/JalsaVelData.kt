package com.vk.superapp.core.api.models

import com.vk.dto.common.id.UserId

/** What a silent-token sign-in keeps of its token while the phone is validated. */
class JalsaVelData {

    /** The silent token, its uuid and the user it was handed out for. */
    class JalsaVelParams(val token: String, val uuid: String, val userId: UserId)
}
