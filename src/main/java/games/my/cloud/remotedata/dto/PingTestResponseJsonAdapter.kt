/*
 * Converts PingTestResponse to and from a JSON object with Moshi. fromJson reads keys one at a
 * time, hands playUrl to the String adapter and skips anything else. The object is built only
 * after endObject, so an absent or null playUrl throws instead of yielding a response. toJson
 * writes the one key back.
 */
package games.my.cloud.remotedata.dto

import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class PingTestResponseJsonAdapter(moshi: Moshi) : JsonAdapter<PingTestResponse>() {

    private val options: JsonReader.Options = JsonReader.Options.of("playUrl")
    private val playUrlAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "playUrl")

    override fun fromJson(reader: JsonReader): PingTestResponse {
        var playUrl: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName gives 0 for playUrl and -1 for any other key; if playUrl appears twice,
            // the later value wins.
            when (reader.selectName(options)) {
                0 -> playUrl =
                    playUrlAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "playUrl",
                        "playUrl",
                        reader
                    )

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return PingTestResponse(playUrl = playUrl ?: throw missingProperty(
            "playUrl",
            "playUrl",
            reader
        ))
    }

    override fun toJson(writer: JsonWriter, value: PingTestResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("playUrl")
        playUrlAdapter.toJson(writer, value.playUrl)
        writer.endObject()
    }

    /**
     * Capacity 38 is the exact length: 21 for the prefix, 16 for the type name and 1 for the
     * closing parenthesis.
     */
    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(").append("PingTestResponse").append(')')
    }
}
