package com.vk.auth.main

import com.vk.superapp.core.utils.VKCLogger

/** The sign-in's handler of errors no one else handles: each is logged. */
object DefaultErrorHandlerProvider {

    @JvmStatic
    fun handle(error: Throwable) = VKCLogger.logThrowable(error)
}
