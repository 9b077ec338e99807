/*
 * Carries the SAT token, phone mask and two flags for the access check, with value equality and
 * stream serialization. Fields are written and read in the fixed order satToken, isFullscreen,
 * phoneMask, requestAccessFactor. That order differs from the constructor's, so the creator
 * reorders them when it builds the object.
 */
package com.vk.auth.verification.checkaccess

import android.os.Parcel
import com.vk.core.serialize.Serializer

internal class CheckAccessRequiredData(
    val satToken: String?,
    val phoneMask: String?,
    val isFullscreen: Boolean,
    val requestAccessFactor: Boolean
) : Serializer.StreamParcelable {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CheckAccessRequiredData) return false

        if (satToken != other.satToken) return false
        if (isFullscreen != other.isFullscreen) return false
        if (phoneMask != other.phoneMask) return false
        if (requestAccessFactor != other.requestAccessFactor) return false

        return true
    }

    /**
     * All four fields feed the hash, and null strings count as 0. With both strings null and both
     * flags false, the steps give 1237, then 38347, then 1189994.
     */
    override fun hashCode(): Int {
        var result = satToken?.hashCode() ?: 0
        result = 31 * result + isFullscreen.hashCode()
        result = 31 * result + (phoneMask?.hashCode() ?: 0)
        result = 31 * result + requestAccessFactor.hashCode()
        return result
    }

    override fun toString(): String {
        return "VkCheckAccessRequiredData(satToken=$satToken, isFullscreen=$isFullscreen, phoneMask=$phoneMask, requestAccessFactor=$requestAccessFactor)"
    }

    override fun writeToParcel(dest: Parcel, flags: Int) = serializeTo(Serializer.of(dest))
    override fun describeContents() = 0

    override fun serializeTo(s: Serializer) {
        s.writeString(satToken)
        // Flags are written as bytes 1 or 0, and the creator reads them back with readBoolean at
        // the same positions. Any change to this order must also be made in createFromSerializer.
        s.writeByte(if (isFullscreen) 1 else 0)
        s.writeString(phoneMask)
        s.writeByte(if (requestAccessFactor) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR = object : Serializer.Creator<CheckAccessRequiredData> {
            override fun newArray(size: Int): Array<CheckAccessRequiredData?> = arrayOfNulls(size)
            override fun createFromSerializer(s: Serializer): CheckAccessRequiredData {
                val satToken = s.readString()
                val isFullscreen = s.readBoolean()
                val phoneMask = s.readString()
                val requestAccessFactor = s.readBoolean()
                return CheckAccessRequiredData(satToken, phoneMask, isFullscreen, requestAccessFactor)
            }
        }
    }
}
