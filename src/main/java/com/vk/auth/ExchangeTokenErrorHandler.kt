package com.vk.auth

import com.vk.superapp.core.utils.VKCLogger
import io.reactivex.rxjava3.functions.Consumer

/** Logs a failed load of the exchange tokens' info; the sign-in it followed stands. */
internal class ExchangeTokenErrorHandler : Consumer<Throwable> {

    override fun accept(error: Throwable) {
        VKCLogger.logErrorWithCause("Exchange tokens' info not saved", error)
    }

    companion object {
        val instance = ExchangeTokenErrorHandler()
    }
}
