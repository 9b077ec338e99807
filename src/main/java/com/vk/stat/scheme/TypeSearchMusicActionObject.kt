package com.vk.stat.scheme

import com.google.gson.annotations.SerializedName as b_2
import com.google.gson.JsonDeserializationContext as m_2
import com.google.gson.JsonDeserializer as n_2
import com.google.gson.JsonElement as o_2
import com.google.gson.JsonObject as r_2
import com.google.gson.JsonSerializationContext as u_2
import com.google.gson.JsonSerializer as v_2
import json.JsonHelpers as ApiMapper
import filters.StringFilters as MaxLengthProvider
import com.vk.stat.scheme.BoundedString as LengthLimitedString
import java.lang.reflect.Type

data class TypeSearchMusicActionObject(
    @b_2("id") val id: Long? = null,
    @b_2("owner_id") val ownerId: Long? = null,
    @Transient val trackCode: String? = null
) {

    // Serialized form of trackCode
    @b_2("track_code")
    private val trackCodeBuilder = LengthLimitedString(MaxLengthProvider.maxLength(256))

    init {
        // trackCode is @Transient, so its value reaches the track_code field only through this
        // builder, which has a limit of 256.
        trackCodeBuilder.setValue(trackCode)
    }

    class TypeSearchMusicActionObjectJsonAdapter : v_2<TypeSearchMusicActionObject>,
        n_2<TypeSearchMusicActionObject> {
        override fun serialize(
            src: TypeSearchMusicActionObject,
            typeOfSrc: Type?,
            context: u_2
        ): o_2 {
            return r_2().apply {
                addProperty("id", src.id)
                addProperty("owner_id", src.ownerId)
                addProperty("track_code", src.trackCode)
            }
        }

        override fun deserialize(
            json: o_2,
            typeOfT: Type?,
            context: m_2
        ) =
            (json as r_2).run {
                // This goes through the constructor, so init fills the builder from the track code
                // just read.
                TypeSearchMusicActionObject(
                    id = ApiMapper.optNullableLong(this, "id"),
                    ownerId = ApiMapper.optNullableLong(this, "owner_id"),
                    trackCode = ApiMapper.optNullableString(this, "track_code")
                )
            }
    }
}
