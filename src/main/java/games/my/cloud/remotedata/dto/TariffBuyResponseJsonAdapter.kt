/*
 * Reads and writes TariffBuyResponse JSON with one string adapter and one boxed-long adapter.
 * Unlike the banner adapters, neither property is required: fromJson accepts missing keys and JSON
 * nulls alike.
 */
package games.my.cloud.remotedata.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/** [JsonAdapter] for [TariffBuyResponse]. */
class TariffBuyResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<TariffBuyResponse>() {

    val options: JsonReader.Options = JsonReader.Options.of("url", "order_id")

    val stringAdapter: JsonAdapter<String?> = moshi.adapter(
        /* type = */ String::class.java, 
        /* annotations = */ emptySet(), 
        /* fieldName = */ "url"
    )

    /**
     * javaObjectType asks for the boxed java.lang.Long, so the adapter can produce null instead of
     * a primitive default.
     */
    val longAdapter: JsonAdapter<Long?> = moshi.adapter(
        /* type = */ Long::class.javaObjectType, 
        /* annotations = */ emptySet(), 
        /* fieldName = */ "orderId"
    )

    override fun fromJson(reader: JsonReader): TariffBuyResponse {
        var url: String? = null
        var orderId: Long? = null
        
        reader.beginObject()
        while (reader.hasNext()) {
            // There are no null or missing checks, so an absent key and an explicit null both
            // reach the constructor as null, and a repeated key keeps its last value.
            when (reader.selectName(options)) {
                0 -> url = stringAdapter.fromJson(reader)
                1 -> orderId = longAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return TariffBuyResponse(
            url = url,
            orderId = orderId,
        )
    }

    override fun toJson(writer: JsonWriter, value: TariffBuyResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("url")
        // Null properties are passed to the writer as JSON null; whether the key is kept then
        // depends on the writer's serializeNulls setting.
        stringAdapter.toJson(writer, value.url)
        writer.name("order_id")
        longAdapter.toJson(writer, value.orderId)
        writer.endObject()
    }

    /**
     * Capacity 39 is 21 prefix characters, 17 for the class name and 1 for the parenthesis.
     */
    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(").append("TariffBuyResponse").append(')')
    }
}
