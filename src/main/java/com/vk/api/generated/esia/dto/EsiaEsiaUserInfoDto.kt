/*
 * Wraps SexDto, whose constants carry the Int codes 0, 1 and 2. Gson matches them by the
 * SerializedName strings "0", "1" and "2", while a Parcel stores the constant name.
 */
package com.vk.api.generated.esia.dto

import com.google.gson.annotations.SerializedName
import android.os.Parcel
import android.os.Parcelable

public open class EsiaEsiaUserInfoDto {
    public enum class SexDto(
        public val `value`: Int,
    ) : Parcelable {
        @SerializedName("0")
        UNDEFINED(0),
        @SerializedName("1")
        FEMALE(1),
        @SerializedName("2")
        MALE(2);

        override fun describeContents(): Int = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            // FEMALE is written as the string "FEMALE", not as its code 1.
            out.writeString(name)
        }

        public companion object CREATOR : Parcelable.Creator<SexDto> {
            override fun createFromParcel(parcel: Parcel): SexDto = valueOf(parcel.readString()!!)

            override fun newArray(size: Int): Array<SexDto?> = arrayOfNulls(size)
        }
    }
}
