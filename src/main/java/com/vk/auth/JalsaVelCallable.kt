package com.vk.auth

import account.AuthAccount
import autherrors.AuthErrors
import android.content.Context
import com.vk.auth.main.AuthMetaInfo
import com.vk.auth.main.JalsaVelHandler
import com.vk.dto.common.id.UserId
import com.vk.jalsavel.JalsaVelInfo
import java.util.concurrent.Callable

/**
 * Signs [user] in with the host's silent-token handler: a success is the session it hands back,
 * an error is thrown with the handler's message, as the silent-account handler shows it (its cause
 * kept under it).
 */
internal class JalsaVelCallable(
    private val authMetaInfo: AuthMetaInfo,
    private val user: JalsaVelInfo,
    private val handler: JalsaVelHandler,
    private val appContext: Context
) : Callable<AuthAccount> {

    override fun call(): AuthAccount =
        when (val result = handler.authenticate(user, authMetaInfo.jalsaVelSource)) {
            is JalsaVelHandler.JalsaVelResult.Success -> AuthAccount(result.accessToken, null, UserId(result.uid))
            is JalsaVelHandler.JalsaVelResult.Error ->
                throw AuthErrors.WithMessage(result.message, 0, true).initCause(result.cause)
        }
}
