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
    val authSid: String? = null,
    val options: Options = Options(),
    val authParams: AuthParams = AuthParams()
) : Parcelable {

    /** What the sign-in restores: [isRestoreLogin] when it signs back in to a restored or blocked account. */
    @Parcelize
    data class AuthParams(val isRestoreLogin: Boolean = false) : Parcelable

    /** How the sign-in may go: with [isEnabled] false an exchange-token sign-in is always forced. */
    @Parcelize
    data class Options(val isEnabled: Boolean = true) : Parcelable

    fun withSource(source: JalsaVelSource) = copy(jalsaVelSource = source)

    companion object {
        @JvmField
        val DEFAULT = AuthMetaInfo()

        @JvmField
        val EMPTY = DEFAULT
    }
}
