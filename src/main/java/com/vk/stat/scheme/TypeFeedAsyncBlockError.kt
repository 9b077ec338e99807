/*
 * Models a feed block error with an item type and a track code. Each is kept as a transient
 * constructor value and copied into its own BoundedString, filtered by
 * StringFilters.maxLength(256), under the matching JSON key. FeedAsyncBlockErrorJsonAdapter writes
 * both constructor values to item_type and track_code. It rebuilds the object through the
 * constructor, so init refills both bounded fields.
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
 * Показ ошибки асинхронной загрузки блока в ленте
 *
 * Поля:
 * itemType - Тип блока
 * trackCode - track code
 */
data class TypeFeedAsyncBlockError(
    @Transient
    val itemType: String,
    @Transient
    val trackCode: String
) : SchemeStat.TypeAction.ActionSupertype {
    @SerializedName("item_type")
    private val filteredItemType: BoundedString = BoundedString(StringFilters.maxLength(256))

    @SerializedName("track_code")
    private val filteredTrackCode: BoundedString = BoundedString(StringFilters.maxLength(256))

    /**
     * Needs both fields above to exist first, because Kotlin runs property initializers and init
     * blocks in textual order.
     */
    init {
        filteredItemType.setValue(itemType)
        filteredTrackCode.setValue(trackCode)
    }

    class FeedAsyncBlockErrorJsonAdapter : JsonSerializer<TypeFeedAsyncBlockError>,
        JsonDeserializer<TypeFeedAsyncBlockError> {
        override fun serialize(
            src: TypeFeedAsyncBlockError,
            typeOfSrc: Type?,
            context: JsonSerializationContext?
        ): JsonElement {
            return JsonObject().also { jo ->
                jo.addProperty("item_type", src.itemType)
                jo.addProperty("track_code", src.trackCode)
            }
        }

        override fun deserialize(
            json: JsonElement?,
            typeOfT: Type?,
            context: JsonDeserializationContext?
        ): TypeFeedAsyncBlockError {
            // Throws for null or non-object input, before either string is read.
            val jo = json as JsonObject
            return TypeFeedAsyncBlockError(
                itemType = JsonHelpers.getString(jo, "item_type"),
                trackCode = JsonHelpers.getString(jo, "track_code")
            )
        }
    }
}
