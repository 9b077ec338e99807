package com.vk.auth.main

import android.os.Parcelable
import auth.model.AuthTarget
import kotlinx.parcelize.Parcelize

/**
 * What a sign-in started from and aims at: the source that statistics and token handlers tell
 * apart, the target account, and the ids of the session and of the validation it continues.
 */
@Parcelize
data class AuthMetaInfo(
    val jalsaVelSource: JalsaVelSource? = null,
    val authTarget: AuthTarget = AuthTarget(),
    val sessionId: String? = null,
    val authSid: String? = null
) : Parcelable {

    fun withSource(source: JalsaVelSource) = copy(jalsaVelSource = source)

    companion object {
        @JvmField
        val DEFAULT = AuthMetaInfo()

        @JvmField
        val EMPTY = DEFAULT
    }
}
