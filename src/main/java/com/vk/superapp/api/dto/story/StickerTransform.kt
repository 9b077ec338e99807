package com.vk.superapp.api.dto.story

import com.vk.core.serialize.Serializer
import org.json.JSONObject

/**
 * Where a story box sticker sits on the story. The box only passes it on; none of its fields is
 * read in this code, so it carries none.
 */
class StickerTransform : Serializer.StreamParcelableAdapter() {

    override fun serializeTo(s: Serializer) = Unit

    override fun equals(other: Any?): Boolean = other is StickerTransform

    override fun hashCode(): Int = StickerTransform::class.hashCode()

    object StickerTransformParser {
        fun parse(json: JSONObject): StickerTransform = StickerTransform()
    }

    companion object CREATOR : Serializer.Creator<StickerTransform> {
        override fun createFromSerializer(s: Serializer): StickerTransform = StickerTransform()
    }
}
