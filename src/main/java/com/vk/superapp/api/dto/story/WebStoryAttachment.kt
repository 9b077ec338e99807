/*
 * Holds a story attachment (text, type, optional link, owner, id and access key) and writes and
 * reads it through Serializer, with createFromSerializer reading fields in the same order
 * serializeTo writes them.
 */
package com.vk.superapp.api.dto.story

import com.vk.core.serialize.Serializer

/**
 * text
 * type
 * url
 * ownerId
 * id
 * accessKey
 */
data class WebStoryAttachment(
    val text: String,
    val type: String,
    val url: String?,
    val ownerId: Long?,
    val id: Int?,
    val accessKey: String?
) :  Serializer.StreamParcelableAdapter() {
    override fun serializeTo(s: Serializer) {
        s.writeString(text)
        s.writeString(type)
        s.writeString(url)
        s.writeNullableLong(ownerId)
        s.writeNullableInt(id)
        s.writeString(accessKey)
    }

    companion object CREATOR: Serializer.Creator<WebStoryAttachment> {
        override fun createFromSerializer(s: Serializer): WebStoryAttachment {
            // text and type are written from non-null properties, so the !! on their reads holds
            // for data produced by serializeTo; a stream that lacks them throws here.
            return WebStoryAttachment(
                text = s.readString()!!,
                type = s.readString()!!,
                url = s.readString(),
                ownerId = s.readNullableLong(),
                id = s.readNullableInt(),
                accessKey = s.readString()
            )
        }

        override fun newArray(size: Int): Array<WebStoryAttachment?> {
            return arrayOfNulls(size)
        }
    }
}
