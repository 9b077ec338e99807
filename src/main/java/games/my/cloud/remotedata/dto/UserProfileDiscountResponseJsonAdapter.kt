/*
 * Reads and writes UserProfileDiscountResponse as a JSON object whose six keys are all optional
 * and may be null. fromJson collects each recognised key into a nullable local and ignores any
 * other key. After the closing brace it passes whatever was found and null for the rest, so an
 * empty object {} yields a value with every property null. Snake-case keys such as "expires_at"
 * map to camel-case properties, both here and in toJson.
 */
package games.my.cloud.remotedata.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class UserProfileDiscountResponseJsonAdapter(moshi: Moshi) : JsonAdapter<UserProfileDiscountResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("product", "slug", "price", "percent", "expires_at",
            "banner_text")
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "product")
    /**
     * Int::class.javaObjectType asks for the boxed Integer so the adapter can carry null. A number
     * like 15 reads as 15, while a value the reader cannot read as an int, such as 15.5, makes
     * parsing fail.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "percent")
    override fun toString(): String = "GeneratedJsonAdapter(UserProfileDiscountResponse)"

    override fun fromJson(reader: JsonReader): UserProfileDiscountResponse {
        var product: String? = null
        var slug: String? = null
        var price: String? = null
        var percent: Int? = null
        var expiresAt: String? = null
        var bannerText: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A repeated key overwrites the earlier value.
                0 -> product = stringAdapter.fromJson(reader)
                1 -> slug = stringAdapter.fromJson(reader)
                2 -> price = stringAdapter.fromJson(reader)
                3 -> percent = nullableIntAdapter.fromJson(reader)
                4 -> expiresAt = stringAdapter.fromJson(reader)
                5 -> bannerText = stringAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return UserProfileDiscountResponse(
            product = product,
            slug = slug,
            price = price,
            percent = percent,
            expiresAt = expiresAt,
            bannerText = bannerText
        )
    }

    override fun toJson(writer: JsonWriter, value_: UserProfileDiscountResponse?): Unit {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys go out in a fixed order. Whether a null property is written as JSON null or left
        // out depends on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("product")
        stringAdapter.toJson(writer, value_.product)
        writer.name("slug")
        stringAdapter.toJson(writer, value_.slug)
        writer.name("price")
        stringAdapter.toJson(writer, value_.price)
        writer.name("percent")
        nullableIntAdapter.toJson(writer, value_.percent)
        writer.name("expires_at")
        stringAdapter.toJson(writer, value_.expiresAt)
        writer.name("banner_text")
        stringAdapter.toJson(writer, value_.bannerText)
        writer.endObject()
    }
}
