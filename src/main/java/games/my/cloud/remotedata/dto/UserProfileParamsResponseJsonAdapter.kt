/*
 * Maps UserProfileParamsResponse to and from a JSON object with the optional integer keys
 * "nonBuyPlan" and "nonNightPlan", which are used unchanged as property names. Both fields share
 * one boxed-Integer adapter. fromJson skips unknown keys and leaves missing or null ones as null,
 * and toJson writes both keys in the same order.
 */
package games.my.cloud.remotedata.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class UserProfileParamsResponseJsonAdapter(moshi: Moshi) : JsonAdapter<UserProfileParamsResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("nonBuyPlan", "nonNightPlan")
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(),
            "nonBuyPlan")
    override fun toString(): String = "GeneratedJsonAdapter(UserProfileParamsResponse)"

    override fun fromJson(reader: JsonReader): UserProfileParamsResponse {
        var nonBuyPlan: Int? = null
        var nonNightPlan: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> nonBuyPlan = nullableIntAdapter.fromJson(reader)
                1 -> nonNightPlan = nullableIntAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return UserProfileParamsResponse(
            nonBuyPlan = nonBuyPlan,
            nonNightPlan = nonNightPlan
        )
    }

    override fun toJson(writer: JsonWriter, value_: UserProfileParamsResponse?): Unit {
        // Only non-null values are accepted here; a nullable value of this type has to go through
        // nullSafe() or be handled by the caller.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("nonBuyPlan")
        nullableIntAdapter.toJson(writer, value_.nonBuyPlan)
        writer.name("nonNightPlan")
        nullableIntAdapter.toJson(writer, value_.nonNightPlan)
        writer.endObject()
    }
}
