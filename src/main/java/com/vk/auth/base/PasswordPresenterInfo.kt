package com.vk.auth.base

import com.vk.auth.main.AuthMetaInfo
import com.vk.auth.main.SignUpDataHolder

/** What a password step knows of the flow it is in: the flow's login, validation sid, meta info and a password kept for it. */
class PasswordPresenterInfo(private val holder: SignUpDataHolder) {
    val login: String? get() = holder.login
    val sid: String? get() = holder.sid
    val metaInfo: AuthMetaInfo get() = holder.userInfo
    val savedPassword: String? get() = holder.smartLockPassword
}
