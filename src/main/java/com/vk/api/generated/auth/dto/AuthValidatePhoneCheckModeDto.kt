/*
 * Maps the phone check mode between JSON, where Gson matches the serialized names 0 and 1, and
 * Android parcels, where the constant's name is written and read back by the nested creator; value
 * holds the same number as the serialized name.
 */
package com.vk.api.generated.auth.dto

import com.google.gson.annotations.SerializedName
import android.os.Parcel
import android.os.Parcelable

enum class AuthValidatePhoneCheckModeDto(
    val value: Int,
) : Parcelable {
    @SerializedName("0")
    TYPE_0(0),

    @SerializedName("1")
    TYPE_1(1),
    ;

    override fun describeContents(): Int = 0

    override fun writeToParcel(
        parcel: Parcel,
        flags: Int,
    ) {
        parcel.writeString(name)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AuthValidatePhoneCheckModeDto> = PhoneCheckModeDtoCreator()
    }

    class PhoneCheckModeDtoCreator : Parcelable.Creator<AuthValidatePhoneCheckModeDto> {
        /**
         * Reading must mirror writeToParcel, so valueOf gets the constant's name; an unknown name
         * makes it throw.
         */
        override fun createFromParcel(parcel: Parcel): AuthValidatePhoneCheckModeDto =
            AuthValidatePhoneCheckModeDto.valueOf(parcel.readString()!!)

        override fun newArray(size: Int): Array<AuthValidatePhoneCheckModeDto?> = arrayOfNulls(size)
    }
}
