/*
 * Reads and writes FeedbackApplyDiscountResponse, whose only field comes from the JSON key detail
 * and is stored as errorString. The value is optional: an absent key, a null value and an empty
 * object all produce errorString = null. All other keys are skipped.
 */
package games.my.cloud.remotedata.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class FeedbackApplyDiscountResponseJsonAdapter(moshi: Moshi) : JsonAdapter<FeedbackApplyDiscountResponse>() {
    /**
     * There is only one key, so selectName returns 0 for detail and -1 for everything else.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("detail")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
        "errorString")
    override fun fromJson(reader: JsonReader): FeedbackApplyDiscountResponse {
        var errorString: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> errorString = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return FeedbackApplyDiscountResponse(
            errorString = errorString,
            )
    }
    override fun toJson(writer: JsonWriter, value_: FeedbackApplyDiscountResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("detail")
        // Writes detail even when errorString is null, subject to the writer's serializeNulls
        // setting.
        nullableStringAdapter.toJson(writer, value_.errorString)
        writer.endObject()
    }
    override fun toString(): String = "GeneratedJsonAdapter(FeedbackApplyDiscountResponse)"
}
