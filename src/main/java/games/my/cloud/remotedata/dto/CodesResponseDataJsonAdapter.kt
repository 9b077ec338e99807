/*
 * Converts CodesResponseData to and from a JSON object with optional "slug" and "amount" keys.
 * Nothing is required: missing keys and JSON nulls both leave the matching field null, and unknown
 * keys are skipped. When writing, both names are always passed to the writer, and null values are
 * handed to the field adapters.
 */
package games.my.cloud.remotedata.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class CodesResponseDataJsonAdapter(moshi: Moshi) : JsonAdapter<CodesResponseData>() {
    private val options: JsonReader.Options = JsonReader.Options.of("slug", "amount")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "slug")

    /**
     * javaObjectType selects the boxed Integer rather than the primitive int, matching the
     * nullable Int? field.
     */
    private val integerAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "amount")

    override fun fromJson(reader: JsonReader): CodesResponseData {
        var slug: String? = null
        var amount: Int? = null

        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> slug = stringAdapter.fromJson(reader)
                // There is no null check here: {"amount":null} gives a null amount, and
                // {"amount":5} gives 5.
                1 -> amount = integerAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()

        return CodesResponseData(slug = slug, amount = amount)
    }

    override fun toJson(writer: JsonWriter, value: CodesResponseData?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()

        writer.name("slug")
        stringAdapter.toJson(writer, value.slug)

        writer.name("amount")
        integerAdapter.toJson(writer, value.amount)

        writer.endObject()
    }

    override fun toString() = buildString(39) {
        append("GeneratedJsonAdapter(")
        append("CodesResponseData")
        append(')')
    }
}
