/*
 * Click-event payload that carries a single track code, which is copied into a length-limited
 * holder that Gson writes as "track_code". Equality, hashing and toString use only the constructor
 * value. The nested adapter turns a JSON object into an instance and back using that same key.
 */
package com.vk.stat.scheme

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import filters.StringFilters
import java.lang.reflect.Type
import com.vk.stat.scheme.BoundedString
import json.JsonHelpers
import com.google.gson.annotations.SerializedName

class TypeFeedCommentThreadButtonShowMore(@Transient val trackCode: String) :
    SchemeStat.TypeClick.ClickEventSupertype {
    /**
     * Код события
     */
    @SerializedName("track_code")
    private val trackCodeHolder: BoundedString = BoundedString(StringFilters.maxLength(256))

    /**
     * Property initializers and init blocks run in declaration order, so trackCodeHolder already
     * exists here; moving this block above the holder's declaration would call setValue on null.
     */
    init {
        trackCodeHolder.setValue(trackCode)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TypeFeedCommentThreadButtonShowMore) return false

        // The holder is not compared, so two instances with the same constructor string are equal.
        if (trackCode != other.trackCode) return false

        return true
    }

    override fun hashCode(): Int {
        return trackCode.hashCode()
    }

    override fun toString(): String {
        return "TypeFeedCommentThreadButtonShowMore(trackCode=$trackCode)"
    }

    class TypeFeedCommentThreadButtonShowMoreJsonAdapter : JsonSerializer<TypeFeedCommentThreadButtonShowMore>, JsonDeserializer<TypeFeedCommentThreadButtonShowMore> {
        override fun deserialize(
            json: JsonElement,
            typeOfT: Type?,
            type: JsonDeserializationContext
        ): TypeFeedCommentThreadButtonShowMore {

            // A non-object element such as a JSON array or primitive throws ClassCastException
            // here instead of returning null.
            val jsonObject = json as JsonObject
            return TypeFeedCommentThreadButtonShowMore(JsonHelpers.getString(jsonObject, "track_code"))
        }

        override fun serialize(
            src: TypeFeedCommentThreadButtonShowMore,
            srcType: Type?,
            typeOfSrc: JsonSerializationContext
        ): JsonElement {
            val jsonObject = JsonObject()
            // The output has only this key, and it is read from the constructor property rather
            // than from trackCodeHolder.
            jsonObject.addProperty("track_code", src.trackCode)

            return jsonObject
        }
    }
}
