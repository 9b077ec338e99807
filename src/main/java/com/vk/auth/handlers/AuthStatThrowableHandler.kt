/*
 * Works as a (Throwable) -> Unit function whose invoke ignores the throwable.
 */
package com.vk.auth.handlers

import com.vk.auth.main.AuthStatSender

internal class AuthStatThrowableHandler(private val statSender: AuthStatSender?) :
    Function1<Throwable, Unit> by
    object : Function1<Throwable, Unit> {
        override fun invoke(throwable: Throwable) = Unit
    }
