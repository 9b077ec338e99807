/*
 * Forwards any Throwable to the callback, wrapped as a failed Result.
 */
package com.vk.auth.ui.subapp

import com.vk.jalsavel.JalsaVelInfo

internal class CredentialsErrorHandler(
    private val callback: (Result<JalsaVelInfo>) -> Unit
) : (Throwable) -> Unit {

    override fun invoke(it: Throwable) {
        callback(Result.failure(it))
    }

}
