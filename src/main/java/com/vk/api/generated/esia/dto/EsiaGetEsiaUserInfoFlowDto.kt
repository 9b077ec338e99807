/*
 * Maps the user-info flow strings "login" and "verify" to constants for Gson through
 * SerializedName. A Parcel round trip stores the constant name and rebuilds the constant with
 * valueOf.
 */
package com.vk.api.generated.esia.dto

import com.google.gson.annotations.SerializedName
import android.os.Parcel
import android.os.Parcelable

public enum class EsiaGetEsiaUserInfoFlowDto(
    public val `value`: String,
) : Parcelable {
    @SerializedName("login")
    LOGIN("login"),
    @SerializedName("verify")
    VERIFY("verify");

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(name)
    }

    public companion object CREATOR : Parcelable.Creator<EsiaGetEsiaUserInfoFlowDto> {
        override fun createFromParcel(parcel: Parcel): EsiaGetEsiaUserInfoFlowDto =
                valueOf(parcel.readString()!!)

        override fun newArray(size: Int): Array<EsiaGetEsiaUserInfoFlowDto?> = arrayOfNulls(size)
    }
}
