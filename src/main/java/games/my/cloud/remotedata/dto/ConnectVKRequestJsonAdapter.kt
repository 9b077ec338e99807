/*
 * Converts ConnectVKRequest to and from a JSON object with the keys silent_token and vk_uuid, both
 * required strings. fromJson walks the object once and matches each key by its index in options.
 * It builds the request only after the object is closed, which is where a missing key is reported.
 * toJson always writes both keys in the same fixed order.
 */
package games.my.cloud.remotedata.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util

class ConnectVKRequestJsonAdapter(moshi: Moshi) : JsonAdapter<ConnectVKRequest>() {
    /**
     * The key order here fixes the indexes that selectName returns: 0 is silent_token and 1 is
     * vk_uuid.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("silent_token", "vk_uuid")
    private val nullableStringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "silentToken")
    override fun fromJson(reader: JsonReader): ConnectVKRequest {
        var silentToken: String? = null
        var uuid: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null fails at once with an error naming both the Kotlin and the JSON
                // name; if a key repeats, the later value wins.
                0 -> silentToken = nullableStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("silentToken",
                    "silent_token", reader)
                1 -> uuid = nullableStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("uuid", "vk_uuid", reader)
                -1 -> {
                    // Keys not in options are skipped together with their whole value, whether
                    // nested or not.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ConnectVKRequest(
            silentToken = silentToken ?: throw Util.missingProperty("silentToken", "silent_token", reader),
            uuid = uuid ?: throw Util.missingProperty("uuid", "vk_uuid", reader),
            )
    }
    override fun toJson(writer: JsonWriter, value_: ConnectVKRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("silent_token")
        nullableStringAdapter.toJson(writer, value_.silentToken)
        writer.name("vk_uuid")
        nullableStringAdapter.toJson(writer, value_.uuid)
        writer.endObject()
    }
    override fun toString(): String = "GeneratedJsonAdapter(ConnectVKRequest)"
}
