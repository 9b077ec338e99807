/*
 * Gson reads the JSON strings "0" and "1" as TYPE_0 and TYPE_1, and value gives the same code as
 * an Int.
 */
package com.vk.api.generated.apps.dto

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

enum class VkH3Dto(val value: kotlin.Int) : Parcelable {
    @SerializedName("0")
    TYPE_0(0),
    @SerializedName("1")
    TYPE_1(1);

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) = out.writeString(name)

    companion object { @JvmField val CREATOR: Parcelable.Creator<VkH3Dto> = object : Parcelable.Creator<VkH3Dto> {
        // valueOf throws IllegalArgumentException for a name that matches no constant, and !!
        // fails on a null string.
        override fun createFromParcel(parcel: Parcel): VkH3Dto = valueOf(parcel.readString()!!)
        override fun newArray(size: Int): Array<VkH3Dto?> = arrayOfNulls(size)
    } }
}
