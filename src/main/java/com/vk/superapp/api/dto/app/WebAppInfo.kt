/*
 * Carries a web app's descriptive fields through the project's Serializer stream. serializeTo
 * writes each field in a fixed order, and CREATOR rebuilds an instance by reading the same fields
 * in the same order. The two sequences form one format. A field added, removed or moved in one
 * must be changed the same way in the other, or every later value is read from the wrong position.
 */
package com.vk.superapp.api.dto.app

import com.vk.core.serialize.Serializer

class WebAppInfo : Serializer.StreamParcelableAdapter {
    val appId: Int
    val title: String
    val subtitle: String
    val category: Int
    val flags: Int
    val createdTime: Long
    val updatedTime: Long
    val expiresTime: Long
    val iconUrl: String
    val bannerUrl: String
    val description: String
    val viewCount: Long
    val usersCount: Long
    val rank: Int
    val isFavorite: Boolean
    val isEnabled: Boolean

    /**
     * All fields are set once here, and the class has no other constructor, so both direct callers
     * and CREATOR go through it.
     */
    constructor(appId: Int, title: String, subtitle: String, category: Int, flags: Int, createdTime: Long, updatedTime: Long, expiresTime: Long, iconUrl: String, bannerUrl: String, description: String, viewCount: Long, usersCount: Long, rank: Int, isFavorite: Boolean, isEnabled: Boolean) : super() {
        this.appId = appId
        this.title = title
        this.subtitle = subtitle
        this.category = category
        this.flags = flags
        this.createdTime = createdTime
        this.updatedTime = updatedTime
        this.expiresTime = expiresTime
        this.iconUrl = iconUrl
        this.bannerUrl = bannerUrl
        this.description = description
        this.viewCount = viewCount
        this.usersCount = usersCount
        this.rank = rank
        this.isFavorite = isFavorite
        this.isEnabled = isEnabled
    }

    /**
     * Сериализовать объект
     *
     * @param s - куда сериализовать
     */
    override fun serializeTo(s: Serializer) {
        s.writeInt(appId)
        s.writeString(title)
        s.writeString(subtitle)
        s.writeInt(category)
        s.writeInt(flags)
        s.writeLong(createdTime)
        s.writeLong(updatedTime)
        s.writeLong(expiresTime)
        s.writeString(iconUrl)
        s.writeString(bannerUrl)
        s.writeString(description)
        s.writeLong(viewCount)
        s.writeLong(usersCount)
        s.writeInt(rank)
        // Booleans go out as one byte, 1 for true and 0 for false, and CREATOR reads them back
        // with readBoolean.
        s.writeByte(if (isFavorite) 1.toByte() else 0.toByte())
        s.writeByte(if (isEnabled) 1.toByte() else 0.toByte())
    }

    companion object {

        @JvmField
        val CREATOR = object : Serializer.Creator<WebAppInfo> {
            override fun createFromSerializer(s: Serializer): WebAppInfo {
                return WebAppInfo(
                    appId = s.readInt(),
                    title = s.readString()!!,
                    subtitle = s.readString()!!,
                    category = s.readInt(),
                    flags = s.readInt(),
                    createdTime = s.readLong(),
                    updatedTime = s.readLong(),
                    expiresTime = s.readLong(),
                    iconUrl = s.readString()!!,
                    bannerUrl = s.readString()!!,
                    description = s.readString()!!,
                    viewCount = s.readLong(),
                    usersCount = s.readLong(),
                    rank = s.readInt(),
                    isFavorite = s.readBoolean(),
                    isEnabled = s.readBoolean(),
                )
            }

            // Returns an array of the requested size, filled with nulls.
            override fun newArray(size: Int): Array<WebAppInfo?> {
                return arrayOfNulls(size)
            }
        }

    }

}
