/*
 * Reads and writes UserProfileProlongationDiscount as a JSON object with a single optional string
 * key, "price". fromJson keeps the last "price" it sees, skips any other key, and leaves the
 * property null if the key is missing. toJson writes that one key through the same adapter.
 */
package games.my.cloud.remotedata.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class UserProfileProlongationDiscountJsonAdapter(moshi: Moshi) : JsonAdapter<UserProfileProlongationDiscount>() {
    private val options: JsonReader.Options = JsonReader.Options.of("price")
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "price")
    override fun toString(): String = "GeneratedJsonAdapter(UserProfileProlongationDiscount)"

    override fun fromJson(reader: JsonReader): UserProfileProlongationDiscount {
        var price: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // The price stays a string, so a value such as "199.00" is kept exactly as sent,
                // and a bare number like 199 is read as the string "199".
                0 -> price = stringAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return UserProfileProlongationDiscount(
            price = price
        )
    }

    override fun toJson(writer: JsonWriter, value_: UserProfileProlongationDiscount?): Unit {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("price")
        stringAdapter.toJson(writer, value_.price)
        writer.endObject()
    }
}
