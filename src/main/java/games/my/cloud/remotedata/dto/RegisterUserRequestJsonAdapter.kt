/*
 * Maps RegisterUserRequest to and from a JSON object with an optional partner_slug string. Unlike
 * the adapters with required fields, a missing or null partner_slug raises no error here. fromJson
 * leaves partnerSlug null in both cases, so those two inputs produce equal objects.
 */
package games.my.cloud.remotedata.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class RegisterUserRequestJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<RegisterUserRequest>() {
    private val options: JsonReader.Options = JsonReader.Options.of("partner_slug")

    /**
     * Typed as String? because this property accepts null, and the value read is stored as is.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
        "partnerSlug")

    public override fun fromJson(reader: JsonReader): RegisterUserRequest? {
        var partnerSlug: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                     // No null check is made, so a JSON null simply clears any value read earlier
                     // for a repeated key.
                     partnerSlug = stringAdapter.fromJson(reader)
                }
            }
        }
        reader.endObject()
        return RegisterUserRequest(
            partnerSlug = partnerSlug
        )
    }

    public override fun toJson(writer: JsonWriter, value: RegisterUserRequest?): Unit {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("partner_slug")
        // A null partnerSlug is passed to the writer as null. Whether the key then appears in the
        // output depends on the writer's serializeNulls setting.
        stringAdapter.toJson(writer, value.partnerSlug)
        writer.endObject()
    }

    /**
     * 41 = 21 + 19 + 1 characters.
     */
    public override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(").append("RegisterUserRequest").append(')')
    }
}
