/*
 * Maps the API codes "0" and "1" to two constants for Gson, keeps each code as an Int in value,
 * and passes the constants through Android Parcels by their names.
 */
package com.vk.api.generated.apps.dto

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

enum class VkAreNotificationsEnabledDto(val value: kotlin.Int) : Parcelable {
    @SerializedName("0")
    TYPE_0(0),
    @SerializedName("1")
    TYPE_1(1);

    override fun describeContents(): Int = 0

    /**
     * Stores the constant name, for example "TYPE_1", rather than the numeric code.
     */
    override fun writeToParcel(out: Parcel, flags: Int) = out.writeString(name)

    companion object { @JvmField val CREATOR: Parcelable.Creator<VkAreNotificationsEnabledDto> = object : Parcelable.Creator<VkAreNotificationsEnabledDto> {
        override fun createFromParcel(parcel: Parcel): VkAreNotificationsEnabledDto = valueOf(parcel.readString()!!)
        override fun newArray(size: Int): Array<VkAreNotificationsEnabledDto?> = arrayOfNulls(size)
    } }
}
