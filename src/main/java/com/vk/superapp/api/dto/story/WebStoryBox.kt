/*
 * Describes a story box (its background, lock flag, attachment, stickers and service options) and
 * builds one either from JSON or from a Serializer stream. WebStoryBoxParser.parse walks the JSON
 * and turns each sticker into a RenderableSticker or NativeSticker. It validates the background
 * and attachment fields and throws JSONException on the first broken rule, so one bad sticker or
 * field rejects the whole box. The companion's parse only forwards to that parser. serializeTo and
 * createFromSerializer must keep the same field order, and the nested attachment and service info
 * are handled by their own Serializer code.
 */
package com.vk.superapp.api.dto.story

import app.util.CompatHelpers
import webaction.WebActionParser
import com.vk.core.serialize.Serializer
import org.json.JSONException
import org.json.JSONObject

data class WebStoryBox(
    val backgroundType: String,
    val cameraType: String?,
    val url: String?,
    val blob: String?,
    val locked: Boolean,
    val webStoryAttachment: WebStoryAttachment?,
    val stickers: List<StoryDto>?,
    val serviceInfo: WebServiceInfo?,
) : Serializer.StreamParcelableAdapter() {
    /**
     * The order here must match createFromSerializer: four strings, a 1 or 0 byte for locked, then
     * the nullable attachment, sticker list and service info.
     */
    override fun serializeTo(s: Serializer) {
        s.writeString(backgroundType)
        s.writeString(cameraType)
        s.writeString(url)
        s.writeString(blob)
        s.writeByte(if (locked) 1 else 0)
        s.writeStreamSerializable(webStoryAttachment)
        s.writeParcelableList(stickers)
        s.writeStreamSerializable(serviceInfo)
    }

    companion object CREATOR : Serializer.Creator<WebStoryBox> {
        override fun createFromSerializer(s: Serializer): WebStoryBox {
            // Reads back in the write order; backgroundType is asserted non-null because
            // serializeTo writes the non-null property.
            return WebStoryBox(
                backgroundType = s.readString()!!,
                cameraType = s.readString(),
                url = s.readString(),
                blob = s.readString(),
                locked = s.readBoolean(),
                webStoryAttachment = s.readStreamSerializable(WebStoryAttachment::class.java.classLoader),
                stickers = s.readParcelableList(StoryDto::class.java.classLoader),
                serviceInfo = s.readStreamSerializable(WebServiceInfo::class.java.classLoader)
            )
        }

        override fun newArray(size: Int): Array<WebStoryBox?> {
            return arrayOfNulls(size)
        }

        /** The page's story box, as [WebStoryBoxParser] reads it (the story box call names it here). */
        fun parse(json: JSONObject): WebStoryBox = WebStoryBoxParser.parse(json)
    }

    object WebStoryBoxParser {
        /**
         * Fields read with opt fall back to defaults or null when absent, while those read with
         * get throw JSONException when missing, so the get keys are the required ones.
         */
        fun parse(json: JSONObject): WebStoryBox {
            // A missing or empty background_type becomes none, the one type allowed to have
            // neither url nor blob at the check further down.
            val backgroundType = json.optString("background_type").ifEmpty { "none" }
            val cameraType = json.optString("camera_type", null)
            val url = json.optString("url", null)
            val blob = json.optString("blob", null)
            val locked = json.optBoolean("locked", false)
            // A missing stickers array leaves stickers null rather than empty; entries that are
            // not JSON objects come back null from optJSONObject and the mapNotNull drops them.
            val stickers =
                json.optJSONArray("stickers")?.run { (0 until length()).map { optJSONObject(it) } }
                    ?.mapNotNull {
                        it?.let { stickerObject ->
                            val stickerType = stickerObject.getString("sticker_type")
                            val sticker = stickerObject.getJSONObject("sticker")
                            when (stickerType) {
                                "renderable" -> {
                                    val contentType = sticker.getString("content_type")
                                    val url = sticker.optString("url", null)
                                    val blob = sticker.optString("blob", null)
                                    // An absent transform falls back to a default StickerTransform
                                    // rather than null.
                                    val transform =
                                        sticker.optJSONObject("transform")
                                            ?.let(StickerTransform.StickerTransformParser::parse)
                                            ?: StickerTransform()

                                    // Zones that are not objects are skipped, but each remaining
                                    // zone must carry an action_type that maps to a clickable
                                    // WebStickerType, otherwise parsing stops with JSONException.
                                    val clickableZones =
                                        sticker.optJSONArray("clickable_zones")
                                            ?.run {
                                                (0 until length()).map { optJSONObject(it) }
                                            }
                                            ?.mapNotNull { zoneObject ->
                                                zoneObject?.let { zone ->
                                                    val actionType = zone.getString("action_type")
                                                    val webStickerType = WebStickerType.fromValue(actionType)
                                                    if (webStickerType == null || !webStickerType.isClickable) {
                                                        throw JSONException("Not supported action for clickable zone $actionType")
                                                    }
                                                    // The action is parsed from the zone object itself,
                                                    // so the zone's own fields feed WebActionParser.
                                                    val action = WebActionParser.parse(zone)
                                                    // Each point defaults a missing coordinate to 0, so
                                                    // a point with only x 10 becomes ClickablePoint(10,
                                                    // 0); without clickable_area the zone's area is
                                                    // null.
                                                    val area =
                                                        zone.optJSONArray("clickable_area")
                                                            ?.run {
                                                                (0 until length()).map { optJSONObject(it) }
                                                            }
                                                            ?.mapNotNull { pointObject ->
                                                                pointObject?.let { point ->
                                                                    ClickablePoint(
                                                                        x = if (point.has("x")) point.getInt(
                                                                            "x"
                                                                        ) else 0,
                                                                        y = if (point.has("y")) point.getInt(
                                                                            "y"
                                                                        ) else 0
                                                                    )
                                                                }
                                                            }

                                                    ClickableZone(
                                                        actionType = actionType,
                                                        action = action,
                                                        area = area
                                                    )
                                                }
                                            }?.toList()
                                    // Only image and gif content pass; this check runs after the
                                    // zones are parsed, so a bad zone is reported before a bad
                                    // content type.
                                    if (contentType !in arrayOf("image", "gif")) throw JSONException(
                                        "Not supported content_type $contentType"
                                    )

                                    // Stickers are deletable unless can_delete is given as false.
                                    val canDelete = sticker.optBoolean("can_delete", true)
                                    // -1 stands for absent: original_width 512 gives 512, a
                                    // missing key gives null, and an explicit -1 is also turned
                                    // into null.
                                    val originalWidth =
                                        sticker.optInt("original_width", -1)
                                            .takeIf { it != -1 }
                                    val originalHeight =
                                        sticker.optInt("original_height", -1).takeIf {
                                            it != -1
                                            }
                                    // An empty clickable_zones array ends up as null, the same as
                                    // having no array at all.
                                    RenderableSticker(
                                        contentType = contentType,
                                        url = url,
                                        blob = blob,
                                        transform = transform,
                                        clickableZones = clickableZones.takeIf { !it.isNullOrEmpty() },
                                        originalWidth = originalWidth,
                                        originalHeight = originalHeight,
                                        canDelete = canDelete
                                    )
                                }
                                "native" -> {
                                    // Native stickers keep their action_type as the type without
                                    // the clickable check used for zones, and pass the whole
                                    // sticker object to WebActionParser.
                                    val type = sticker.getString("action_type")
                                    val action = WebActionParser.parse(sticker)
                                    val transform =
                                        sticker.optJSONObject("transform")
                                            ?.let(StickerTransform.StickerTransformParser::parse)
                                            ?: StickerTransform()
                                    val canDelete = sticker.optBoolean("can_delete", true)
                                    NativeSticker(
                                        type = type,
                                        action = action,
                                        canDelete = canDelete,
                                        transform = transform
                                    )
                                }
                                else -> {
                                    // Any sticker_type other than renderable or native rejects the
                                    // entire box, not just this sticker.
                                    throw JSONException("sticker type $stickerType not supported")
                                }
                            }
                        }
                    }

            // url and blob are exclusive: sending both throws.
            if(url != null && blob != null) throw JSONException("You can't pass url and blob immediately")
            // With neither, only background type none is accepted; for example, background_type
            // image with no url or blob throws, while image with a url passes.
            if(url == null && blob == null && backgroundType != "none") throw JSONException("Background type $backgroundType require url or blob")

            // text and type are required through getString, which throws when they are missing;
            // type must be url, audio, video or photo.
            val attachment = json.optJSONObject("attachment")?.let { attachmentObj ->
                attachmentObj.getString("text")?.let { text ->
                    val type = attachmentObj.getString("type")?.let {
                        if (it !in listOf("url","audio","video","photo")) throw JSONException("Attachment type not supported $it")
                        it
                    }
                    val url = attachmentObj.optString("url", null)
                    // 0 stands for absent, so owner_id 0 or a missing key gives null; the same
                    // holds for id on the next line.
                    val ownerId = attachmentObj.optLong("owner_id", 0L).takeIf { it != 0L }
                    val attachmentId = attachmentObj.optInt("id", 0).takeIf { it != 0 }
                    val accessKey = attachmentObj.optString("access_key", null)
                    type?.let {
                         WebStoryAttachment(
                            text,
                            it,
                            url,
                            ownerId,
                            attachmentId,
                            accessKey
                         )
                    }
                }
            }

            // A missing service_info leaves serviceInfo null; inside it, an empty or missing
            // mask_id becomes null and open_text_editor defaults to false.
            val serviceInfo =
                json.optJSONObject("service_info")?.let { it1 ->
                    WebServiceInfo(
                        maskId = it1.optString("mask_id").takeIf { it.isNotEmpty() },
                        openTextEditor = it1.optBoolean("open_text_editor"),
                        situationalSuggestId = CompatHelpers.optInteger(
                            "situational_suggest_id",
                            it1
                        ),
                        isMaskFavorite = CompatHelpers.optBoolean("is_favorite", it1),
                        allowBackgroundEditor = CompatHelpers.optBoolean(
                            "allow_background_editor",
                            it1
                        ),
                        lifetime = CompatHelpers.optInteger(
                            "lifetime",
                            it1
                        ),
                        allowCamera = CompatHelpers.optBoolean(
                            "allow_camera",
                            it1
                        ),
                    )
                }

            // Reached only when every sticker, the background pair and the attachment have passed
            // their checks.
            return WebStoryBox(
                backgroundType = backgroundType,
                cameraType = cameraType,
                url = url,
                blob = blob,
                locked = locked,
                webStoryAttachment = attachment,
                stickers = stickers,
                serviceInfo = serviceInfo
            )
        }
    }
}
