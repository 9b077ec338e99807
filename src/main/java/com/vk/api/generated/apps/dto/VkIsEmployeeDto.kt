/*
 * Two constants stand for the codes "0" and "1": Gson picks one by its SerializedName, and a
 * Parcel round trip goes through the constant name.
 */
package com.vk.api.generated.apps.dto

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

enum class VkIsEmployeeDto(val value: kotlin.Int) : Parcelable {
    @SerializedName("0")
    TYPE_0(0),
    @SerializedName("1")
    TYPE_1(1);

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) = out.writeString(name)

    companion object { @JvmField val CREATOR: Parcelable.Creator<VkIsEmployeeDto> = object :
            Parcelable.Creator<VkIsEmployeeDto> {
        // Reads back the name that writeToParcel stored, so the writing and reading sides need the
        // same constant names.
        override fun createFromParcel(parcel: Parcel): VkIsEmployeeDto = valueOf(parcel.readString()!!)
        override fun newArray(size: Int): Array<VkIsEmployeeDto?> = arrayOfNulls(size)
    } }
}
