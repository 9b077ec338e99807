package com.vk.auth.exchangetokeninfo

import app.auth.dto.AuthExchangeTokenInfoDto
import com.vk.superapp.core.utils.VKCLogger

internal object ExchangeTokenInfoHelper {
    /**
     * Identity mapping: each response is already a list, so flatMapIterable emits its elements one
     * by one.
     */
    internal object ToListMapper : (List<AuthExchangeTokenInfoDto>) -> List<AuthExchangeTokenInfoDto> {
        override fun invoke(response: List<AuthExchangeTokenInfoDto>): List<AuthExchangeTokenInfoDto> {
            return response
        }
    }

    internal object ErrorLogger : (Throwable) -> Unit {
        override fun invoke(error: Throwable) {
            logError(error)
        }

        private fun logError(error: Throwable) {
            // Only the message is logged, without the stack trace; a null message is printed as
            // "null".
            VKCLogger.logError("EXCHANGE_TOKEN_INFO_HELPER: Error in getExchangeTokensInfo: ${error.message}")
        }
    }
}
