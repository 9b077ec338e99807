/*
 * Handles an error on the ask-password result stream by telling the fast-login delegate's handler
 * the flow was cancelled, then re-arming the shared ask-password flag.
 */
package com.vk.auth.main

import com.vk.auth.main.ExtendTokenStarter.ExtendTokenListener
import com.vk.auth.ui.fastlogin.FastLoginJalsaVelDelegate

internal class AskPasswordErrorHandler(
    private val listener: ExtendTokenListener
) : Function1<Throwable, Unit> {
    override fun invoke(throwable: Throwable) {
        (listener as FastLoginJalsaVelDelegate).jalsaVelHandler.delegate.onCancelled()
        ExtendTokenStarter.extendTokenFlag.compareAndSet(false, true)
    }
}
