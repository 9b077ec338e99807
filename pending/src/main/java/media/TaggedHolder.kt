package media

import api.request.SuperappBridgeHelper
import com.google.android.gms.measurement.internal.c0_2
import com.google.android.gms.measurement.internal.c3_2
import com.vk.api.sdk.VKApiConfig
import io.michaelrocks.libphonenumber.android.Phonemetadata.PhoneNumberDesc
import java.io.IOException
import java.util.regex.Pattern
import parsing.BitReader

/**
 * The tag fixes the type of obj; a member that casts obj throws ClassCastException under any other
 * tag.
 */
class TaggedHolder(
    /**
     * int = 0: RegexCache
     * int = 2: VKApiConfig
     * int = 3: codec string
     */
    @JvmField val tag: Int,
    @JvmField val obj: Any?
) : c0_2 {

    constructor() : this(0, RegexCache(100))

    /**
     * The delegated constructor runs first, so the null check on the config's a field happens
     * after tag and obj are set.
     */
    constructor(apiConfig: VKApiConfig) : this(2, apiConfig) {
        if (apiConfig.a == null) {
            throw IllegalArgumentException("context is null")
        }
    }

    fun matchesNationalNumber(sequence: CharSequence?, description: PhoneNumberDesc): Boolean {
        val nationalNumberPattern = description.nationalNumberPattern
        // An empty national pattern never matches, whatever the input.
        if (nationalNumberPattern.isEmpty()) {
            return false
        }
        val pattern: Pattern = (obj as RegexCache).getPatternForRegex(nationalNumberPattern)
        val m = pattern.matcher(sequence)
        // lookingAt only checks a prefix; the whole sequence must still match to return true.
        return if (m.lookingAt()) m.matches() else false
    }

    /**
     * Valid only when obj is a c3_2.
     */
    override fun a(
        urlStr: String?,
        responseCode: Int,
        e: IOException?,
        bytes: ByteArray?,
        headers: Map<String, String>?
    ) {
        (obj as c3_2).K(urlStr, responseCode, e, bytes, headers)
    }

    override fun toString(): String {
        when (tag) {
            2 -> {
                with(obj as VKApiConfig) {
                    // Only tag 2 gets this format; the token values come from the config's i
                    // value.
                    return "OkHttpExecutorConfig(" +
                            "host='" + n() + '\'' +
                            ", accessToken='" + SuperappBridgeHelper.getFirstAccessToken(i.value) + '\'' +
                            ", secret='" + SuperappBridgeHelper.getFirstSecondaryToken(i.value) + '\'' +
                            ", logFilterCredentials=" + k +
                            ')'
                }
            }

            else -> {
                return super.toString()
            }
        }
    }

    companion object {

        /** Builds a codec string from a profile and level byte pair, or null for unsupported profiles. */
        @JvmStatic
        fun parseCodecs(
            data: BitReader
        ): TaggedHolder? {
            // Two units are skipped before the profile byte is read.
            data.skip(2)
            val codecFamily = data.readByte()
            val profile = codecFamily shr 1
            // Level joins the low bit of the first byte, as bit 5, with the top five bits of the
            // next byte. For bytes 0x10 and 0x30 this gives profile 8 and level 6, so
            // "hev1.08.06".
            val level = (codecFamily and 1) shl 5 or (data.readByte() shr 3 and 0x1F)
            val codecString: String
            codecString = when (profile) {
                4, 5, 7 -> "dvhe"
                8 -> "hev1"
                9 -> "avc3"
                else -> return null
            }
            // Accepted profiles are single digits, so ".0" + profile is always two digits. Level
            // is zero-padded below 10.
            return TaggedHolder(3, codecString + ".0" + profile + '.' + (if (level < 10) "0$level" else level))
        }
    }
}
