/*
 * Wraps the need-password flag as a nested enum: Gson picks NO or YES from the serialized names 0
 * and 1, and value keeps that number. The outer class has no members of its own.
 */
package com.vk.api.generated.auth.dto

import com.google.gson.annotations.SerializedName
import android.os.Parcel
import android.os.Parcelable

class AuthValidateSuperAppTokenResponseDto {
    enum class NeedPasswordDto(
        val value: Int,
    ) : Parcelable {
        @SerializedName("0")
        NO(0),

        @SerializedName("1")
        YES(1),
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
            val CREATOR: Parcelable.Creator<NeedPasswordDto> = NeedPasswordDtoCreator()
        }

        class NeedPasswordDtoCreator : Parcelable.Creator<NeedPasswordDto> {
            /**
             * Expects the name string written by writeToParcel; a null string fails at the !! and
             * an unknown name makes valueOf throw.
             */
            override fun createFromParcel(parcel: Parcel): NeedPasswordDto =
                NeedPasswordDto.valueOf(parcel.readString()!!)

            override fun newArray(size: Int): Array<NeedPasswordDto?> = arrayOfNulls(size)
        }
    }
}
