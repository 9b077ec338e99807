package com.vk.auth.screendata

import authevent.AuthEvent
import com.vk.auth.main.AuthMetaInfo
import com.vk.auth.main.AuthModel

/**
 * The data of the screen that asks the user to create a mail address before signing in: the
 * session it goes on with, whether mail ads are offered and the sign-in's meta info.
 */
class CreateVkEmailRequiredData(
    val sid: String,
    val adsAcceptance: AuthModel.EmailAdsAcceptance,
    val authMetaInfo: AuthMetaInfo
) {
    companion object {
        fun create(event: AuthEvent.EmailRequiredEvent, adsAcceptance: AuthModel.EmailAdsAcceptance, authMetaInfo: AuthMetaInfo) =
            CreateVkEmailRequiredData(event.sid, adsAcceptance, authMetaInfo)
    }
}
