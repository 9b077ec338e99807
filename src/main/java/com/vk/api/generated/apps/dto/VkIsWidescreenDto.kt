/*
 * Gson matches the JSON codes "0" and "1" to two constants, each constant keeps its code as value,
 * and Parcels carry the constants by name.
 */
package com.vk.api.generated.apps.dto

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

enum class VkIsWidescreenDto(val value: kotlin.Int) : Parcelable {
    @SerializedName("0")
    TYPE_0(0),
    @SerializedName("1")
    TYPE_1(1);

    /**
     * Returns 0 because the parcel carries only a string and no file descriptors.
     */
    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) = out.writeString(name)

    companion object { @JvmField val CREATOR: Parcelable.Creator<VkIsWidescreenDto> = object :
            Parcelable.Creator<VkIsWidescreenDto> {
        override fun createFromParcel(parcel: Parcel): VkIsWidescreenDto = valueOf(parcel.readString()!!)
        override fun newArray(size: Int): Array<VkIsWidescreenDto?> = arrayOfNulls(size)
    } }
}
