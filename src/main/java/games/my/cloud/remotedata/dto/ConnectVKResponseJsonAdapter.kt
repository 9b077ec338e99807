/*
 * Reads and writes ConnectVKResponse as a JSON object whose vk_user_id and access_token strings
 * must both be present and non-null. Values found while scanning are held in local nullable
 * variables. The response is built only after endObject, where an absent key raises a
 * missing-property error naming both the Kotlin and the JSON names.
 */
package games.my.cloud.remotedata.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util

class ConnectVKResponseJsonAdapter(moshi: Moshi) : JsonAdapter<ConnectVKResponse>() {
    /**
     * selectName gives 0 for vk_user_id and 1 for access_token, following this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("vk_user_id", "access_token")
    private val nullableStringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "vkUserId")
    override fun fromJson(reader: JsonReader): ConnectVKResponse {
        var vkUserId: String? = null
        var accessToken: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> vkUserId = nullableStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("vkUserId",
                    "vk_user_id", reader)
                // A null access_token, as in {"access_token": null}, fails here instead of
                // reaching the non-null constructor parameter.
                1 -> accessToken = nullableStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("accessToken",
                    "access_token", reader)
                -1 -> {
                    // Unknown keys return -1; skipping both the name and the value keeps the
                    // reader aligned on the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ConnectVKResponse(
            vkUserId = vkUserId ?: throw Util.missingProperty("vkUserId", "vk_user_id", reader),
            accessToken = accessToken ?: throw Util.missingProperty("accessToken", "access_token", reader),
            )
    }
    override fun toJson(writer: JsonWriter, value_: ConnectVKResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("vk_user_id")
        nullableStringAdapter.toJson(writer, value_.vkUserId)
        writer.name("access_token")
        nullableStringAdapter.toJson(writer, value_.accessToken)
        writer.endObject()
    }
    override fun toString(): String = "GeneratedJsonAdapter(ConnectVKResponse)"
}
