/*
 * Holds an id and three boolean switches, with value equality and Parcelable support.
 * writeToParcel stores the id and then each boolean as the int 1 or 0. CREATOR reads the four ints
 * back in the same order and treats any nonzero int as true.
 */
package com.vk.superapp.api.dto.app

import android.os.Parcel
import android.os.Parcelable

class WebAdConfig(
    val id: Int,
    val testMode: Boolean,
    val isMobWebEnabled: Boolean,
    val isPortletSystemEnabled: Boolean,
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is WebAdConfig) return false

        if (id != other.id) return false
        if (testMode != other.testMode) return false
        if (isMobWebEnabled != other.isMobWebEnabled) return false
        if (isPortletSystemEnabled != other.isPortletSystemEnabled) return false

        return true
    }

    override fun hashCode(): Int {
        // id.hashCode() is the id itself, and each boolean adds 1231 for true or 1237 for false
        // after the result is multiplied by 31. For example, id 5 with all flags false gives
        // 5*31+1237=1392, then 1392*31+1237=44389, then 44389*31+1237=1377296.
        var result = id.hashCode()
        result = 31 * result + testMode.hashCode()
        result = 31 * result + isMobWebEnabled.hashCode()
        result = 31 * result + isPortletSystemEnabled.hashCode()
        return result
    }

    override fun toString(): String {
        return "WebAdConfig(id=$id, testMode=$testMode, isMobWebEnabled=$isMobWebEnabled, isPortletSystemEnabled=$isPortletSystemEnabled)"
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The write order here is the parcel layout: id, testMode, isMobWebEnabled,
        // isPortletSystemEnabled. createFromParcel must read the ints in exactly this order.
        parcel.writeInt(id)
        parcel.writeInt(if (testMode) 1 else 0)
        parcel.writeInt(if (isMobWebEnabled) 1 else 0)
        parcel.writeInt(if (isPortletSystemEnabled) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<WebAdConfig> {
        override fun createFromParcel(parcel: Parcel): WebAdConfig? {
            return WebAdConfig(
                id = parcel.readInt(),
                testMode = parcel.readInt() != 0,
                isMobWebEnabled = parcel.readInt() != 0,
                isPortletSystemEnabled = parcel.readInt() != 0,
            )
        }

        override fun newArray(size: Int): Array<WebAdConfig?> {
            return arrayOfNulls(size)
        }
    }

}
