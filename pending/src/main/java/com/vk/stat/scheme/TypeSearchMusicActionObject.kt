package com.vk.stat.scheme

import com.google.gson.annotations.SerializedName as b_2
import com.google.gson.m_2
import com.google.gson.n_2
import com.google.gson.o_2
import com.google.gson.r_2
import com.google.gson.u_2
import com.google.gson.v_2
import jsonutils.ApiMapper
import limits.MaxLengthProvider

data class TypeSearchMusicActionObject(
    @b_2("id") val id: Long? = null,
    @b_2("owner_id") val ownerId: Long? = null,
    @Transient val trackCode: String? = null
) {

    // Serialized form of trackCode
    @b_2("track_code")
    private val trackCodeBuilder = LengthLimitedString(MaxLengthProvider.withMaxLength(256))

    init {
        // trackCode is @Transient, so its value reaches the track_code field only through this
        // builder, which has a limit of 256.
        trackCodeBuilder.set(trackCode)
    }

    class TypeSearchMusicActionObjectJsonAdapter : v_2<TypeSearchMusicActionObject>,
        n_2<TypeSearchMusicActionObject> {
        override fun b(
            src: TypeSearchMusicActionObject,
            context: u_2
        ): o_2 {
            return r_2().apply {
                s(src.id, "id")
                s(src.ownerId, "owner_id")
                // u takes the key first, while s takes it last.
                u("track_code", src.trackCode)
            }
        }

        override fun a(
            json: o_2,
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
