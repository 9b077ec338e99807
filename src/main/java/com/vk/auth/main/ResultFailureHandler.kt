package com.vk.auth.main

import com.vk.auth.main.ExtendTokenStarter.ExtendTokenEvent

/**
 * Error half of the observer that ExtendTokenErrorHandler subscribes.
 */
internal class ResultFailureHandler(
    private val resultSink: ExtendTokenEvent?
) : Function1<Throwable, Unit> {
    override fun invoke(throwable: Throwable) {
        // No result sink is ever attached, so delivering the error fails
        throw NullPointerException()
    }
}
