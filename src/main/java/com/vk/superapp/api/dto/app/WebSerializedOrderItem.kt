/*
 * Holds a full order item, writes it to a Serializer stream and reads it back. serializeTo and
 * CREATOR.createFromSerializer handle the nineteen fields in the same order. Adding, removing or
 * reordering a field means changing both together, or later fields are read as the wrong type.
 */
package com.vk.superapp.api.dto.app

import com.vk.core.serialize.Serializer

internal class WebSerializedOrderItem(
    val orderId: Int,
    val itemId: String,
    val status: Status,
    val images: WebPhoto?,
    val confirmHash: String?,
    val balance: Int,
    val price: Int,
    val count: Int = 0,
    val isAutoBuyEnabled: Boolean,
    val isAutoBuyCheckboxVisible: Boolean = false,
    val name: String,
    val sortOrder: Int = 0,
    val updatedAt: Long = 0,
    val extra: String? = null,
    val isAutoBuyChecked: Boolean = false,
    val trialDuration: Int = 0,
    val period: Int = 0,
    val expireTime: Long = 0,
    val description: String? = null
) : Serializer.StreamParcelableAdapter() {

    override fun serializeTo(s: Serializer) = with(s) {
        writeInt(orderId)
        writeString(itemId)
        // The status is written as a Serializable and cast back to Status on read.
        writeSerializable(status)
        writeParcelable(images)
        writeString(confirmHash)
        writeInt(balance)
        writeInt(price)
        writeInt(count)
        // Each Boolean is sent as a single byte, 1 for true and 0 for false.
        writeByte((if (isAutoBuyEnabled) 1 else 0).toByte())
        writeByte((if (isAutoBuyCheckboxVisible) 1 else 0).toByte())
        writeString(name)
        writeInt(sortOrder)
        writeLong(updatedAt)
        writeString(extra)
        writeByte((if (isAutoBuyChecked) 1 else 0).toByte())
        writeInt(trialDuration)
        writeInt(period)
        writeLong(expireTime)
        writeString(description)
    }

    companion object {
        @JvmField
        val CREATOR = object : Serializer.Creator<WebSerializedOrderItem> {
            override fun createFromSerializer(s: Serializer) = s.run {
                // Arguments are positional and follow the write order. itemId and name are
                // unwrapped with !!, so a null read for either throws, while images, confirmHash,
                // extra and description may be null.
                WebSerializedOrderItem(
                    readInt(),
                    readString()!!,
                    readSerializable() as Status,
                    readParcelable(WebPhoto::class.java.classLoader) as WebPhoto?,
                    readString(),
                    readInt(),
                    readInt(),
                    readInt(),
                    readBoolean(),
                    readBoolean(),
                    readString()!!,
                    readInt(),
                    readLong(),
                    readString(),
                    readBoolean(),
                    readInt(),
                    readInt(),
                    readLong(),
                    readString()
                )
            }

            override fun newArray(size: Int) = arrayOfNulls<WebSerializedOrderItem>(size)
        }
    }
}
