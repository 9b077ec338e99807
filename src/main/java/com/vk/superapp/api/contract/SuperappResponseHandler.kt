/*
 * Serves two roles chosen by the caller. As an Rx Function it turns a failed payment call's
 * Throwable into PaymentErrorInfo, and as a ResponseParser it unwraps a RootResponseDto reply into
 * the DTO that kind selects. Two static helpers do plain arithmetic and string building.
 */
package com.vk.superapp.api.contract

import android.os.BaseBundle
import api.ResponseParser
import app.auth.dto.RefreshTokensResponseDto
import com.google.gson.reflect.TypeToken
import com.google.gson.stream.JsonReader
import com.vk.api.generated.ecosystem.dto.EcosystemCheckOtpResponseDto
import com.vk.api.sdk.exceptions.ApiException
import com.vk.superapp.api.generated.GsonHolder
import com.vk.superapp.api.generated.RootResponseDto
import app.client.connection.Checks
import io.reactivex.rxjava3.functions.Function
import payments.PaymentErrorInfo

/**
 * kind picks the parse branch: 2 reads a refresh-tokens response, and any other value reads an OTP
 * check response. As a function it turns a failed payment request's error into its
 * PaymentErrorInfo. (Its transition listener notice is androidx.transition's own and its playback
 * listener event and constructor media3's; those libraries hold them.)
 */
class SuperappResponseHandler(@JvmField val kind: Int) : Function<Any, Any>,
    ResponseParser<Any?> {

    override fun apply(o: Any): Any {
        // The input must be a Throwable; anything else fails this cast with a ClassCastException.
        val exception = o as Throwable
        var url: String? = null
        // Only an ApiException with code 17 can carry a URL; for every other error, url stays null
        // and only the message is passed on.
        if (exception is ApiException && exception.code == 17) {
            val extras: BaseBundle? = exception.extras
            if (extras != null) {
                // When the extras lack validation_url, a default built from Checks.defaultDomain
                // is used instead.
                url = extras.getString(
                    "validation_url",
                    String.format(
                        "https://m.%s/payments?act=buy_votes",
                        Checks.defaultDomain
                    )
                )
            }
        }
        return PaymentErrorInfo(url, exception.localizedMessage)
    }

    override fun parse(source: JsonReader): Any? {
        return when (kind) {
            2 -> {
                val root: RootResponseDto<*> = GsonHolder.gson.fromJson(
                    source,
                    TypeToken.getParameterized(
                        RootResponseDto::class.java,
                        RefreshTokensResponseDto::class.java
                    ).type
                )
                // Casting a null response to this non-null type throws, so a reply with no
                // response field fails here and in the other branch.
                root.response as RefreshTokensResponseDto
            }
            else -> {
                val root: RootResponseDto<*> = GsonHolder.gson.fromJson(
                    source,
                    TypeToken.getParameterized(
                        RootResponseDto::class.java,
                        EcosystemCheckOtpResponseDto::class.java
                    ).type
                )
                root.response as EcosystemCheckOtpResponseDto
            }
        }
    }

    companion object {
        @JvmStatic
        fun scaleValue(
            value: Float,
            from: Float,
            fromOffset: Float,
            toOffset: Float
        ): Float {
            // Shifts value by from, scales the result by fromOffset, then adds toOffset: value 5,
            // from 2, fromOffset 3 and toOffset 1 give 1 + 3 * 3 = 10.
            return toOffset + (value - from) * fromOffset
        }

        @JvmStatic
        fun joinWithSuffix(
            builder: StringBuilder,
            list: List<*>,
            separator: String
        ): String {
            // The builder is changed in place and keeps its earlier content: an empty builder, the
            // list [a, b] and the separator ; give [a, b]; from the list's toString.
            builder.apply {
                append(list)
                append(separator)
            }
            return builder.toString()
        }
    }
}
