/*
 * Turns a result's exception into a stack trace text capped at 200 characters, or "null" without
 * one.
 */
package com.vk.jalsavel.client

import kotlin.stackTraceToString

private object ExceptionMessageMapper : (JalsaVelInfoProviderImpl.JalsaVelResult) -> String {
    override fun invoke(item: JalsaVelInfoProviderImpl.JalsaVelResult) =
        item.exception?.stackTraceToString().toString().take(200)
}
