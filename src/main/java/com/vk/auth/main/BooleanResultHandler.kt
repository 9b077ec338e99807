package com.vk.auth.main

import com.vk.auth.main.ExtendTokenStarter.ExtendTokenTerminalEvent

/**
 * Wraps an optional terminal sink as a Boolean callback.
 */
internal class BooleanResultHandler(
    private val terminalSink: ExtendTokenTerminalEvent?
) : Function1<Boolean, Unit> {
    override fun invoke(value: Boolean) {
        // No terminal sink is ever attached, so delivering the value fails
        throw NullPointerException()
    }
}
