/*
 * Converts FeedbackCheckDiscountResponse to and from a JSON object with a required status and an
 * optional discount_percent. It uses two integer adapters: a primitive one for status, which
 * rejects null, and a boxed one for discount_percent, where null or absence yields null. fromJson
 * collects both values while scanning and builds the result only after endObject. A missing status
 * raises a missing-property error at that point.
 */
package games.my.cloud.remotedata.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util

class FeedbackCheckDiscountResponseJsonAdapter(moshi: Moshi) : JsonAdapter<FeedbackCheckDiscountResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("status", "discount_percent")
    /**
     * This is a primitive int adapter, so a JSON null for status makes the read fail instead of
     * producing null.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "status")
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "discountPercent")
    override fun toString(): String = "GeneratedJsonAdapter(FeedbackCheckDiscountResponse)"
    override fun fromJson(reader: JsonReader): FeedbackCheckDiscountResponse {
        var status: Int? = null
        var discountPercent: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> status = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status", "status", reader)
                1 -> discountPercent = nullableIntAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return FeedbackCheckDiscountResponse(
            status = status ?: throw Util.missingProperty("status", "status", reader),
            discountPercent = discountPercent,
            )
    }
    override fun toJson(writer: JsonWriter, value_: FeedbackCheckDiscountResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("status")
        intAdapter.toJson(writer, value_.status)
        writer.name("discount_percent")
        nullableIntAdapter.toJson(writer, value_.discountPercent)
        writer.endObject()
    }
}
