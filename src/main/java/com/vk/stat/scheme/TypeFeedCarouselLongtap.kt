/*
 * Models a feed carousel long-tap with one track code. It is kept as a transient constructor value
 * and as a BoundedString under track_code, filtered by StringFilters.maxLength(256).
 * FeedCarouselLongtapJsonAdapter writes track_code from the constructor value and reads it back
 * through the constructor, whose init copies it into the bounded field.
 */
package com.vk.stat.scheme

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import com.google.gson.annotations.SerializedName
import filters.StringFilters
import json.JsonHelpers
import java.lang.reflect.Type

/**
 * Долгое нажатие в карусели ленты
 *
 * Поля:
 * trackCode - track code
 */
data class TypeFeedCarouselLongtap(
    @Transient
    val trackCode: String
) : SchemeStat.TypeClick.ClickEventSupertype {
    @SerializedName("track_code")
    private val filteredTrackCode: BoundedString = BoundedString(StringFilters.maxLength(256))

    /**
     * Depends on filteredTrackCode being declared above, since initializers run top to bottom.
     */
    init {
        filteredTrackCode.setValue(trackCode)
    }

    class FeedCarouselLongtapJsonAdapter : JsonSerializer<TypeFeedCarouselLongtap>,
        JsonDeserializer<TypeFeedCarouselLongtap> {
        override fun serialize(
            src: TypeFeedCarouselLongtap,
            typeOfSrc: Type?,
            context: JsonSerializationContext?
        ): JsonElement {
            return JsonObject().also { jo ->
                jo.addProperty("track_code", src.trackCode)
            }
        }

        override fun deserialize(
            json: JsonElement?,
            typeOfT: Type?,
            context: JsonDeserializationContext?
        ): TypeFeedCarouselLongtap {
            // Throws for null or non-object JSON.
            val jo = json as JsonObject
            return TypeFeedCarouselLongtap(
                trackCode = JsonHelpers.getString(jo, "track_code")
            )
        }
    }
}
