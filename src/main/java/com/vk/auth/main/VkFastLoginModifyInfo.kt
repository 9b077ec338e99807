package com.vk.auth.main

import android.graphics.Bitmap
import android.os.Bundle
import com.vk.core.serialize.Serializer

/**
 * Info for the one tap button you can mask user credentials by.
 *
 * @property title title for the one tap button.
 *
 * @property subtitle additional title for the one tap button.
 *
 * @property description description for the one tap button.
 *
 * @property avatarUrl url to bitmap avatar.
 *
 * @property avatar bitmap avatar.
 *
 * @property extras extra for one tap button.
 */
internal class VkFastLoginModifyInfo(
    val title: String,
    val subtitle: String?,
    val description: String,
    val avatarUrl: String?,
    val flags: Int,
    val avatar: Bitmap?,
    val extras: Bundle?
) : Serializer.StreamParcelableAdapter() {
    /**
     * This field order is the stream format, and createFromSerializer() reads the fields in the same order.
     * Reordering or inserting a field shifts every later read.
     */
    override fun serializeTo(s: Serializer) {
        s.writeString(title)
        s.writeString(subtitle)
        s.writeString(description)
        s.writeString(avatarUrl)
        s.writeInt(flags)
        s.writeParcelable(avatar)
        s.writeBundle(extras)
    }

    companion object {
        @JvmField
        val CREATOR = object : Serializer.Creator<VkFastLoginModifyInfo> {
            // title and description are written non-null, so their !! holds for data from serializeTo().
            // subtitle, avatarUrl, avatar and extras may come back null.
            override fun createFromSerializer(s: Serializer): VkFastLoginModifyInfo {
                return VkFastLoginModifyInfo(
                    title = s.readString()!!,
                    subtitle = s.readString(),
                    description = s.readString()!!,
                    avatarUrl = s.readString(),
                    flags = s.readInt(),
                    avatar = s.readParcelable(Bitmap::class.java.classLoader),
                    extras = s.readBundle(Bundle::class.java.classLoader),
                )
            }

            override fun newArray(size: Int) = arrayOfNulls<VkFastLoginModifyInfo?>(size)
        }
    }
}
