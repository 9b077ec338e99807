package app.api

import analytics.AnalyticsListener
import androidx.compose.ui.graphics.colorspace.j_2
import androidx.compose.ui.platform.b1_2
import com.vk.api.generated.apps.dto.AppsGetEmbeddedUrlResponseDto
import com.vk.api.generated.base.dto.BaseOkResponseDto
import com.vk.core.util.f_2
import com.vk.superapp.api.generated.GsonHolder
import com.vk.superapp.api.generated.b_2
import io.sentry.D_2
import java.io.IOException
import kotlin.math.pow
import listeners.ListenerSet
import parser.ResponseParser
import reflect.ListTypeToken
import source.LoadEventInfo
import source.MediaLoadData

/**
 * Shared implementation of several small callbacks; [method] selects which one an instance stands for.
 */
class ApiResponseAdapter(@JvmField val method: Int) : j_2, ListenerSet.Event<Any?>, ResponseParser {

    constructor(eventTime: AnalyticsListener.EventTime, counters: androidx.media3.exoplayer.f_2) : this(5)

    constructor(
        eventTime: AnalyticsListener.EventTime,
        loadEventInfo: LoadEventInfo,
        mediaLoadData: MediaLoadData
    ) : this(6)

    // sRGB-style gamma encoding, mirrored for negative values.
    override fun b(channel: Double): Double {
        // Working on the magnitude keeps pow away from negative bases, where a fractional exponent
        // would give NaN.
        val c =
            if (channel < 0.0) {
                -channel
            } else {
                channel
            }
        // Below this threshold the curve is linear, c × 12.92. Both branches give about 0.0405 at
        // the threshold, and 1.0 maps to 1.0.
        val e = if(c >= 0.0031308049535603718) {
            (c.pow(0.4166666666666667) - 0.05213270142180095) / 0.9478672985781991
        } else {
            c / 0.07739938080495357
        }
        // Restores the input's sign, so -0.5 encodes to the negative of 0.5's result.
        return Math.copySign(e, channel)
    }

    /**
     * Reads a b_2 typed by the DTO and returns its a(). Method 7 yields
     * AppsGetEmbeddedUrlResponseDto and every other method BaseOkResponseDto; a null a() fails the
     * cast.
     */
    override fun parse(reader: f_2): Any {
        return when(method) {
            7 -> (GsonHolder.a().b(reader,
                ListTypeToken.parameterized(b_2::class.java, AppsGetEmbeddedUrlResponseDto::class.java).type)
                    as b_2<*>).a() as AppsGetEmbeddedUrlResponseDto
            9 -> (GsonHolder.a().b(reader,
                ListTypeToken.parameterized(b_2::class.java, BaseOkResponseDto::class.java).type)
                    as b_2<*>).a() as BaseOkResponseDto
            else -> (GsonHolder.a().b(reader,
                ListTypeToken.parameterized(b_2::class.java, BaseOkResponseDto::class.java).type)
                    as b_2<*>).a() as BaseOkResponseDto
        }
    }

    override fun invoke(o: Any?) {
        // Neither event needs a call on the listener.
        o as AnalyticsListener
    }

    companion object {
        /**
         * The result is just text. Capacity only presizes the buffer and must not be negative.
         */
        @JvmStatic
        fun stringWithCapacity(capacity: Int, text: String, expression: String): String =
            StringBuilder(capacity).append(text).toString()

        @JvmStatic
        fun labeledIntPair(first: Int, prefix: String, separator: String, second: Int, suffix: String): StringBuilder =
            StringBuilder(prefix).append(first).append(separator).append(second).append(suffix)

        /**
         * A null value appends the text "null".
         */
        @JvmStatic
        fun appendLabeledInteger(value: Int?, prefix: String, label: String, suffix: String, builder: StringBuilder) {
            builder.append(prefix)
            builder.append(label)
            builder.append(value)
            builder.append(suffix)
        }

        @JvmStatic
        fun appendIntPair(builder: StringBuilder, first: Int, separator: String, second: Int, suffix: String) {
            builder.append(first)
            builder.append(separator)
            builder.append(second)
            builder.append(suffix)
        }

        @JvmStatic
        @Throws(IOException::class)
        fun writeMapEntry(map: Map<*, *>, key: String, writer: b1_2, name: String, logger: D_2) {
            val value = map[key]
            writer.c(name)
            writer.f(logger, value)
        }
    }
}
