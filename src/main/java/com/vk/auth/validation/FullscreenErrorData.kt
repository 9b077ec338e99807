package com.vk.auth.validation

import com.vk.auth.main.AuthMetaInfo

/** What a full-screen validation error is about: the sign-in it stopped. */
interface FullscreenErrorData {
    val authMetaInfo: AuthMetaInfo
}
