/*
 * Reads and writes PlanDiscountResponse as a JSON object through Moshi, with three delegate
 * adapters covering five keys. The String adapter serves both slug and price, the nullable String
 * adapter serves percent and expires_at, and a boxed Int adapter serves priority. fromJson fills
 * local vars as keys arrive in any order and builds the object after endObject. toJson always
 * emits all five keys in a fixed order.
 */
package games.my.cloud.remotedata.dto

import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class PlanDiscountResponseJsonAdapter(moshi: Moshi) : JsonAdapter<PlanDiscountResponse>() {

    /**
     * Position in this list is the index selectName returns, so the when branches in fromJson must
     * follow the same order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "slug", "price", "percent", "expires_at", "priority"
    )

    private val slugAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, kotlin.collections.emptySet(), "slug")

    private val percentAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, kotlin.collections.emptySet(), "percent")

    /**
     * javaObjectType asks for the boxed Integer adapter so priority can hold null.
     */
    private val priorityAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, kotlin.collections.emptySet(), "priority")


    override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(").append("PlanDiscountResponse").append(')')
    }

    override fun fromJson(reader: JsonReader): PlanDiscountResponse {
        var slug: String? = null
        var price: String? = null
        var percent: String? = null
        var expiresAt: String? = null
        var priority: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Only slug and price reject a null result here; the other three keys assign
                // whatever their adapter returns without a null check.
                0 -> slug = slugAdapter.fromJson(reader) ?: throw unexpectedNull(
                    "slug",
                    "slug",
                    reader
                )

                1 -> price = slugAdapter.fromJson(
                    reader
                ) ?: throw unexpectedNull("price", "price", reader)

                2 -> percent = percentAdapter.fromJson(reader)
                3 -> expiresAt = percentAdapter.fromJson(reader)
                4 -> priority = priorityAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key that never appeared leaves its var null, so a missing slug or price throws here,
        // while missing optional keys simply become null.
        return PlanDiscountResponse(
            slug = slug ?: throw missingProperty("slug", "slug", reader),
            price = price ?: throw missingProperty("price", "price", reader),
            percent = percent,
            expiresAt = expiresAt,
            priority = priority
        )
    }

    override fun toJson(writer: JsonWriter, value: PlanDiscountResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("slug")
        slugAdapter.toJson(writer, value.slug)
        writer.name("price")
        slugAdapter.toJson(writer, value.price)
        writer.name("percent")
        percentAdapter.toJson(writer, value.percent)
        writer.name("expires_at")
        percentAdapter.toJson(writer, value.expiresAt)
        writer.name("priority")
        priorityAdapter.toJson(writer, value.priority)
        writer.endObject()
    }

}
