/*
 * Converts CheckGeoResponse to and from a JSON object whose only recognised key is "error", using
 * Moshi's streaming reader and writer. A missing "error" key and a JSON null both give a null
 * error, and unknown keys are skipped.
 */
package games.my.cloud.remotedata.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class CheckGeoResponseJsonAdapter(moshi: Moshi) : JsonAdapter<CheckGeoResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("error")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "error")

    override fun fromJson(reader: JsonReader): CheckGeoResponse {
        var error: String? = null

        reader.beginObject()

        while (reader.hasNext()) {
            // selectName gives the key's index in options, so 0 means "error" and -1 any other
            // key; a repeated "error" key overwrites the earlier value.
            when (reader.selectName(options)) {
                0 -> error = stringAdapter.fromJson(reader)
                -1 -> {
                    // An unknown name must be skipped along with its value, or the next pass would
                    // read that value as a name.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()

        return CheckGeoResponse(error = error)
    }

    override fun toJson(writer: JsonWriter, value: CheckGeoResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()

        writer.name("error")
        stringAdapter.toJson(writer, value.error)

        writer.endObject()
    }

    override fun toString() = buildString(38) {
        append("GeneratedJsonAdapter(")
        append("CheckGeoResponse")
        append(')')
    }
}
