package com.vk.auth.satauth

import com.vk.superapp.core.utils.VKCLogger
import errors.CommonError

internal class CommonErrorHandler(private val callback: SatErrorCallback) :
    (CommonError) -> Unit {
    /**
     * Logs the cause, notifies the callback, then reports that neither login nor token auth
     * succeeded.
     */
    override fun invoke(it: CommonError) {
        VKCLogger.logThrowable(it.error)

        callback.onError()

        zd.m_2.a(IllegalStateException("User is not logged in, and it was not possible to auth by the superappToken"))
    }
}
