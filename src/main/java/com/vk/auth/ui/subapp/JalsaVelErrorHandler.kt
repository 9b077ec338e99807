/*
 * Forwards any Throwable to the callback, wrapped as a failed Result.
 */
package com.vk.auth.ui.subapp

import com.vk.jalsavel.JalsaVelInfo

internal class JalsaVelErrorHandler(
    private val callback: (Result<JalsaVelInfo>) -> Unit
) : (Throwable) -> Unit {

    override fun invoke(p1: Throwable) {
        callback(Result.failure(p1))
    }

}
