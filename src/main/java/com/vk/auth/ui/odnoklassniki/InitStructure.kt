/*
 * Stream-serializable value holding a service icon, a user name, an avatar URL and a token, with
 * equality, hashing and text form over all four fields.
 */
package com.vk.auth.ui.odnoklassniki

import android.graphics.Bitmap
import com.vk.core.serialize.Serializer

internal class InitStructure(
    val serviceIcon: Bitmap,
    val userName: String,
    val avatarUrl: String,
    val supperAppToken: String
) : Serializer.StreamParcelableAdapter() {

    /**
     * Write order is userName, avatarUrl, serviceIcon, supperAppToken, which differs from
     * constructor order; createFromSerializer must read in this same order.
     */
    override fun serializeTo(s: Serializer) {
        s.writeString(userName)
        s.writeString(avatarUrl)
        s.writeParcelable(serviceIcon)
        s.writeString(supperAppToken)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is InitStructure) return false
        return userName == other.userName &&
            avatarUrl == other.avatarUrl &&
            serviceIcon == other.serviceIcon &&
            supperAppToken == other.supperAppToken
    }

    override fun hashCode(): Int {
        var result = userName.hashCode()
        // Each field folds in as 31 * result + hash, so the order of fields changes the result.
        result = 31 * result + avatarUrl.hashCode()
        result = 31 * result + serviceIcon.hashCode()
        result = 31 * result + supperAppToken.hashCode()
        return result
    }

    override fun toString(): String =
        "InitStructure(userName=$userName, avatarUrl=$avatarUrl, serviceIcon=$serviceIcon, supperAppToken=$supperAppToken)"

    companion object {
        @JvmField
        val CREATOR: Serializer.Creator<InitStructure> = object : Serializer.Creator<InitStructure> {
            // Each read is forced non-null, so a stream lacking any field throws instead of
            // building a partial object.
            override fun createFromSerializer(s: Serializer) = InitStructure(
                userName = s.readString()!!,
                avatarUrl = s.readString()!!,
                serviceIcon = s.readParcelable<Bitmap>(Bitmap::class.java.classLoader)!!,
                supperAppToken = s.readString()!!
            )

            override fun newArray(size: Int) = arrayOfNulls<InitStructure?>(size)
        }
    }
}
