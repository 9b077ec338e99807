/*
 * Carries a native story box sticker through a Serializer stream and into the story box's JSON.
 * serializeTo and createFromSerializer must keep the same field order. The JSON leaves out the
 * transform.
 */
package com.vk.superapp.api.dto.story

import app.web.action.WebAction
import com.vk.core.serialize.Serializer
import org.json.JSONObject

/** A story box sticker of the app's own kind [type], which runs [action]. */
data class NativeSticker(
    val type: String,
    val action: WebAction,
    val canDelete: Boolean,
    val transform: StickerTransform,
) : StoryDto() {

    /**
     * Writes the fields in the order createFromSerializer reads them, so reordering only one side
     * misreads the stream.
     */
    override fun serializeTo(s: Serializer) {
        s.writeString(type)
        s.writeStreamSerializable(action)
        s.writeBoolean(canDelete)
        s.writeStreamSerializable(transform)
    }

    /** The sticker as the story box's "stickers" entries give it. */
    override fun toJSONObject(): JSONObject = JSONObject()
        .put("sticker_type", "native")
        .put("sticker", JSONObject().put("action_type", type).put("action", action.toJson()).put("can_delete", canDelete))

    companion object CREATOR : Serializer.Creator<NativeSticker> {
        // type, action and transform are asserted non-null, so a stream missing any of them throws
        // here.
        override fun createFromSerializer(s: Serializer): NativeSticker = NativeSticker(
            type = s.readString()!!,
            action = s.readStreamSerializable(WebAction::class.java.classLoader)!!,
            canDelete = s.readBoolean(),
            transform = s.readStreamSerializable(StickerTransform::class.java.classLoader)!!,
        )
    }
}
