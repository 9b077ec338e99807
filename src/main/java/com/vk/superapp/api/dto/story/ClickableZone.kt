package com.vk.superapp.api.dto.story

import app.web.action.WebAction
import com.vk.core.serialize.Serializer

/** A point of a clickable zone's outline on a sticker. */
data class ClickablePoint(val x: Int, val y: Int)

/**
 * A part of a renderable sticker that runs [action] when tapped; [area] is its outline, null when
 * the page gave none.
 */
data class ClickableZone(
    val actionType: String,
    val action: WebAction,
    val area: List<ClickablePoint>?,
) : Serializer.StreamParcelableAdapter() {

    override fun serializeTo(s: Serializer) {
        s.writeString(actionType)
        s.writeStreamSerializable(action)
        s.writeInt(area?.size ?: -1)
        area?.forEach {
            s.writeInt(it.x)
            s.writeInt(it.y)
        }
    }

    companion object CREATOR : Serializer.Creator<ClickableZone> {
        override fun createFromSerializer(s: Serializer): ClickableZone = ClickableZone(
            actionType = s.readString()!!,
            action = s.readStreamSerializable(WebAction::class.java.classLoader)!!,
            area = s.readInt().takeIf { it >= 0 }?.let { size -> List(size) { ClickablePoint(s.readInt(), s.readInt()) } },
        )
    }
}
