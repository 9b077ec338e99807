/*
 * Wraps the codes "0" and "1" as enum constants, and value holds the code as an Int; for example,
 * TYPE_1.value is 1.
 */
package com.vk.api.generated.apps.dto

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

enum class VkIsPlayMachineDto(val value: kotlin.Int) : Parcelable {
    @SerializedName("0")
    TYPE_0(0),
    @SerializedName("1")
    TYPE_1(1);

    override fun describeContents(): Int = 0

    /**
     * The parcel holds the constant name, not value, and createFromParcel looks that name up with
     * valueOf.
     */
    override fun writeToParcel(out: Parcel, flags: Int) = out.writeString(name)

    companion object { @JvmField val CREATOR: Parcelable.Creator<VkIsPlayMachineDto> = object :
            Parcelable.Creator<VkIsPlayMachineDto> {
        override fun createFromParcel(parcel: Parcel): VkIsPlayMachineDto = valueOf(parcel.readString()!!)
        override fun newArray(size: Int): Array<VkIsPlayMachineDto?> = arrayOfNulls(size)
    } }
}
