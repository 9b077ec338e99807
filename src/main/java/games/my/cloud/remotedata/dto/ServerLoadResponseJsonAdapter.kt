/*
 * Reads and writes ServerLoadResponse as a JSON object whose optional server_load number becomes
 * the load property. It uses the same scan-and-skip loop as the other adapters in this package,
 * but a null or absent server_load is accepted and leaves load null.
 */
package games.my.cloud.remotedata.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class ServerLoadResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ServerLoadResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("server_load")

    /**
     * javaObjectType picks the boxed Double adapter, which matches the nullable Double? property.
     */
    private val doubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType,
        emptySet(), "load")

    public override fun fromJson(reader: JsonReader): ServerLoadResponse? {
        var load: Double? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                     // If server_load is repeated, the last value is kept, null included.
                     load = doubleAdapter.fromJson(reader)
                }
            }
        }
        reader.endObject()
        return ServerLoadResponse(
            load = load
        )
    }

    public override fun toJson(writer: JsonWriter, value: ServerLoadResponse?): Unit {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("server_load")
        doubleAdapter.toJson(writer, value.load)
        writer.endObject()
    }

    /**
     * 40 = 21 + 18 + 1 characters.
     */
    public override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("ServerLoadResponse").append(')')
    }
}
