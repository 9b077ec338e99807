/*
 * Converts between a TermsGetUrl value and a JSON object with the two keys "ru" and "url", both of
 * which must hold strings. fromJson walks the object once and stores each matched value in a
 * local. It builds the result only after the closing brace, so an absent key is reported there
 * rather than mid-stream. toJson writes the two keys in a fixed order through the same string
 * adapter.
 */
package games.my.cloud.remotedata.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull

class TermsGetUrlJsonAdapter(moshi: Moshi) : JsonAdapter<TermsGetUrl>() {
    /**
     * Index order matters: selectName returns 0 for "ru" and 1 for "url", which matches the when
     * branches below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("ru", "url")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "ru")
    override fun toString(): String = "GeneratedJsonAdapter(TermsGetUrl)"

    override fun fromJson(reader: JsonReader): TermsGetUrl {
        var ru: String? = null
        var url: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A key not in the table, such as "lang", gives -1 and is not consumed, so its name
            // must be skipped before its value.
            when (reader.selectName(options)) {
                0 -> {
                    ru = stringAdapter.fromJson(reader)
                    // A key that is present with a null value fails here at once, while a key that
                    // appears twice keeps only its last value.
                    if (ru == null) {
                        throw unexpectedNull("ru", "ru", reader)
                    }
                }
                1 -> {
                    url = stringAdapter.fromJson(reader)
                    if (url == null) {
                        throw unexpectedNull("url", "url", reader)
                    }
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return TermsGetUrl(
            ru = if (ru != null) {
                ru
            } else {
                throw missingProperty("ru", "ru", reader)
            },
            url = if (url != null) {
                url
            } else {
                throw missingProperty("url", "url", reader)
            }
        )
    }

    override fun toJson(writer: JsonWriter, value_: TermsGetUrl?): Unit {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("ru")
        stringAdapter.toJson(writer, value_.ru)
        writer.name("url")
        stringAdapter.toJson(writer, value_.url)
        writer.endObject()
    }
}
