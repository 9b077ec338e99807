/*
 * Carries an image or gif story sticker through a Serializer stream and into the story box's JSON.
 * The stream holds every field, written and read in the same order. The JSON holds all fields but
 * the transform and gives each clickable zone's outline as x/y objects, or null where a zone has
 * none.
 */
package com.vk.superapp.api.dto.story

import com.vk.core.serialize.Serializer
import org.json.JSONArray
import org.json.JSONObject

/**
 * A story box sticker drawn from an image or gif, at [url] or given as [blob], with the zones
 * that can be tapped on it.
 */
data class RenderableSticker(
    val contentType: String,
    val url: String?,
    val blob: String?,
    val transform: StickerTransform,
    val clickableZones: List<ClickableZone>?,
    val originalWidth: Int?,
    val originalHeight: Int?,
    val canDelete: Boolean,
) : StoryDto() {

    /**
     * Must match createFromSerializer field for field. url, blob and the sizes may be null, so
     * they go through the nullable writers. The zone list goes through writeParcelableList and is
     * read back with readParcelableList.
     */
    override fun serializeTo(s: Serializer) {
        s.writeString(contentType)
        s.writeString(url)
        s.writeString(blob)
        s.writeStreamSerializable(transform)
        s.writeParcelableList(clickableZones)
        // A null width or height stays null rather than becoming zero, matching readNullableInt on
        // the way back.
        s.writeNullableInt(originalWidth)
        s.writeNullableInt(originalHeight)
        s.writeBoolean(canDelete)
    }

    /** The sticker as the story box's "stickers" entries give it. */
    override fun toJSONObject(): JSONObject = JSONObject()
        .put("sticker_type", "renderable")
        .put("sticker", JSONObject()
            .put("content_type", contentType)
            .put("url", url)
            .put("blob", blob)
            .put("can_delete", canDelete)
            .put("original_width", originalWidth)
            .put("original_height", originalHeight)
            .put("clickable_zones", clickableZones?.let { zones ->
                JSONArray(zones.map { zone ->
                    JSONObject().put("action_type", zone.actionType).put("action", zone.action.toJson())
                        .put("clickable_area", zone.area?.let { area -> JSONArray(area.map { JSONObject().put("x", it.x).put("y", it.y) }) })
                })
            }))

    companion object CREATOR : Serializer.Creator<RenderableSticker> {
        // contentType and transform are asserted non-null. url, blob, the zones and the sizes may
        // come back null.
        override fun createFromSerializer(s: Serializer): RenderableSticker = RenderableSticker(
            contentType = s.readString()!!,
            url = s.readString(),
            blob = s.readString(),
            transform = s.readStreamSerializable(StickerTransform::class.java.classLoader)!!,
            clickableZones = s.readParcelableList(ClickableZone::class.java.classLoader),
            originalWidth = s.readNullableInt(),
            originalHeight = s.readNullableInt(),
            canDelete = s.readBoolean(),
        )
    }
}
