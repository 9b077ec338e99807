package com.vk.auth

import account.AuthAccount
import android.content.Context
import authstate.AuthState
import autherrors.AuthErrors
import com.vk.auth.main.AuthMetaInfo
import com.vk.jalsavel.JalsaVelInfo
import io.reactivex.rxjava3.core.Observable

/** The sign-ins the silent-account handler runs, with their failures as it tells them apart. */
object AuthObservables {

    /**
     * Signs in with the silent account [jalsaVelInfo] through the host's silent-token exchanger
     * (AuthHelper.jalsaVel); [authState] is not needed there. Failures are read by AuthErrors.from.
     */
    fun jalsaVel(
        context: Context,
        authState: AuthState,
        jalsaVelInfo: JalsaVelInfo,
        authMetaInfo: AuthMetaInfo
    ): Observable<AuthAccount> =
        AuthHelper.jalsaVel(context, jalsaVelInfo, authMetaInfo)
            .onErrorResumeNext { Observable.error(AuthErrors.from(it)) }
}
