/*
 * Converts CardAddResponse to and from a JSON object whose only read key is url. Other keys are
 * skipped, and a missing or null url fails the read.
 */
package games.my.cloud.remotedata.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CardAddResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<CardAddResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("url")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "url")

    override fun fromJson(reader: JsonReader): CardAddResponse {
        // Kept nullable so that a missing url can be detected after the loop and reported by
        // missingProperty.
        var url: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null is rejected here with unexpectedNull, which is a different error
                    // from the missingProperty raised for an absent key.
                    url = stringAdapter.fromJson(reader) ?: run {
                        throw Util.unexpectedNull("url", "url", reader)
                    }
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        return CardAddResponse(
            url = url ?: throw Util.missingProperty("url", "url", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: CardAddResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("url")
        stringAdapter.toJson(writer, value.url)
        writer.endObject()
    }

    /**
     * The capacity 37 matches the length of the appended name.
     */
    override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter(CardAddResponse)")
    }
}
