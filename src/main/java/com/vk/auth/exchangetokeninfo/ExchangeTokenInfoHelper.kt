/*
 * Turns exchange tokens into a stream of their info objects by handing them to
 * ExchangeTokenInfoRequests, which uses the nested objects as the steps of its chain. InfoParser
 * reads each chunk's reply into a list, ToListMapper lets flatMapIterable emit that list's items
 * one by one, and ErrorLogger logs any failure inside doOnError, which still passes the error on
 * to the subscriber.
 */
package com.vk.auth.exchangetokeninfo

import api.ResponseParser
import app.auth.dto.AuthExchangeTokenInfoDto
import com.google.gson.reflect.TypeToken
import com.google.gson.stream.JsonReader
import com.vk.superapp.api.generated.GsonHolder
import com.vk.superapp.api.generated.RootResponseDto
import com.vk.superapp.core.utils.VKCLogger
import io.reactivex.rxjava3.core.Observable

internal object ExchangeTokenInfoHelper {
    /** The info of each exchange token asked for, in the token chunk's order. */
    fun loadInfo(exchangeTokens: ArrayList<String>): Observable<AuthExchangeTokenInfoDto> =
        with(ExchangeTokenInfoRequests) { exchangeTokens.getExchangeTokensInfo() }

    /** Reads auth.getExchangeTokensInfo's reply ({"response": [info, ...]}). */
    internal object InfoParser : ResponseParser<List<AuthExchangeTokenInfoDto>> {
        /**
         * Gson needs the full generic type to build the nested DTO list, so the type is built with
         * TypeToken; a reply with no "response" value gives an empty list, not null.
         */
        override fun parse(source: JsonReader): List<AuthExchangeTokenInfoDto> =
            GsonHolder.gson.fromJson<RootResponseDto<List<AuthExchangeTokenInfoDto>>>(
                source,
                TypeToken.getParameterized(
                    RootResponseDto::class.java,
                    TypeToken.getParameterized(List::class.java, AuthExchangeTokenInfoDto::class.java).type,
                ).type,
            ).response.orEmpty()
    }

    /**
     * Returns the list unchanged, so it serves as the Iterable that flatMapIterable expands.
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
            // Only the message is logged, not the stack trace; a null message prints as "null".
            VKCLogger.logError("EXCHANGE_TOKEN_INFO_HELPER: Error in getExchangeTokensInfo: ${error.message}")
        }
    }
}
