/*
 * Reads and writes TariffCancelStartResponse as a JSON object whose only known key is message,
 * delegating the value to a String adapter obtained from Moshi.
 */
package games.my.cloud.remotedata.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class TariffCancelStartResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<TariffCancelStartResponse>() {

    private val options =
        JsonReader.Options.of("message")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "message"
    )

    override fun toString(): String = "GeneratedJsonAdapter(TariffCancelStartResponse)"

    /**
     * Never fails for a missing message: an absent key, a JSON null or an object with only unknown
     * keys all yield a response whose message is null.
     */
    override fun fromJson(reader: JsonReader): TariffCancelStartResponse {
        var message: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> message = stringAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        return TariffCancelStartResponse(
            message = message,
        )
    }

    /**
     * A null response is refused; a non-null one is written as an object holding the single
     * message key.
     */
    override fun toJson(writer: JsonWriter, value: TariffCancelStartResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("message")
        stringAdapter.toJson(writer, value.message)
        writer.endObject()
    }
}
