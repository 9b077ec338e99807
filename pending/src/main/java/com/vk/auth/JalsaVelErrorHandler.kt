/*
 * Recovers an authorization stream from a SilentAuthException by running the JalsaVel step and
 * mapping its result back to an AuthAccount with JalsaVelResultMapper. Any other error is
 * re-emitted unchanged.
 */
package com.vk.auth

import account.AuthAccount
import com.vk.auth.internal.AuthLibBridge
import com.vk.auth.main.AuthCallbackRegistry
import com.vk.auth.main.AuthMetaInfo
import com.vk.jalsavel.JalsaVelInfoUtils
import sdk.SilentAuthException
import extras.SuperappBundleUtils
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource

internal class JalsaVelErrorHandler(private val authMetaInfo: AuthMetaInfo) : Function1<Throwable, ObservableSource<out AuthAccount>> {

    override fun invoke(it: Throwable): Observable<AuthAccount> {
        return if (it is SilentAuthException) {
            // The sid comes from this handler's AuthMetaInfo, not from the exception.
            val info = JalsaVelInfoUtils.createInfo(
                uuid = it.uuid,
                serviceName = it.serviceName,
                validationPhone = it.validationPhone,
                sid = authMetaInfo.authSid
            )
            // Copying the exception's extras into the registry bundle is best effort. A null
            // bundle skips the copy, and any thrown error is swallowed, so the JalsaVel step still
            // runs.
            runCatching {
                val bundle = AuthCallbackRegistry.getInstance().data.extras
                if (bundle != null) {
                    SuperappBundleUtils.writeBundle(it.extras, bundle)
                }
            }
            AuthHelper.jalsaVel(AuthLibBridge.getContext(), info, authMetaInfo)
                    .map(JalsaVelResultMapper(it))
        } else {
            Observable.error(it)
        }
    }
}
