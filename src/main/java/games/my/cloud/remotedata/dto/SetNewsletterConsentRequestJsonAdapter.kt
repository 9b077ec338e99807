/*
 * Serializes SetNewsletterConsentRequest as a JSON object with one required boolean,
 * newsletter_consent, which maps to the consent property. Reading accepts the key in any position
 * among other keys and throws when its value is null or the key is missing. Writing emits only
 * that key, as true or false.
 */
package games.my.cloud.remotedata.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

public class SetNewsletterConsentRequestJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<SetNewsletterConsentRequest>() {
    private val options: JsonReader.Options = JsonReader.Options.of("newsletter_consent")

    /**
     * javaPrimitiveType selects Moshi's primitive boolean adapter, which reads a JSON boolean
     * value.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "consent")

    public override fun fromJson(reader: JsonReader): SetNewsletterConsentRequest? {
        // This local is nullable so that "not seen yet" stays distinct from false. A missing key
        // therefore fails rather than being read as no consent.
        var consent: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                     consent = booleanAdapter.fromJson(reader) ?: throw unexpectedNull("consent",
                        "newsletter_consent", reader)
                }
            }
        }
        reader.endObject()
        // Reaching this point without the key throws missingProperty, so consent is never
        // defaulted.
        return SetNewsletterConsentRequest(
            consent = consent ?: throw missingProperty("consent", "newsletter_consent", reader)
        )
    }

    public override fun toJson(writer: JsonWriter, value: SetNewsletterConsentRequest?): Unit {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("newsletter_consent")
        booleanAdapter.toJson(writer, value.consent)
        writer.endObject()
    }

    /**
     * 49 = 21 + 27 + 1 characters.
     */
    public override fun toString(): String = buildString(49) {
        append("GeneratedJsonAdapter(").append("SetNewsletterConsentRequest").append(')')
    }
}
