/*
 * On each call, reports a failure carrying an IllegalStateException to the wrapped result
 * callback, marking the dialog as closed.
 */
package com.vk.auth.ui.subapp

import com.vk.jalsavel.JalsaVelInfo

internal class DialogClosedCallback(
    private val callback: (Result<JalsaVelInfo>) -> Unit
) : () -> Unit {
    override fun invoke() {
        callback
            .invoke(Result.failure(IllegalStateException("Dialog was closed")))
    }
}
