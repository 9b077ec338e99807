package com.vk.api.generated.auth.dto

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * A service whose silent token auth.getCredentialsForServiceMulti could not give, at the [index]
 * of the service it was asked for.
 */
data class AuthGetCredentialsForServiceMultiErrorDto(
    @SerializedName("index")
    val index: Int,
    @SerializedName("description")
    val description: String? = null
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(index)
        out.writeString(description)
    }

    companion object CREATOR : Parcelable.Creator<AuthGetCredentialsForServiceMultiErrorDto> {
        override fun createFromParcel(parcel: Parcel) =
            AuthGetCredentialsForServiceMultiErrorDto(parcel.readInt(), parcel.readString())

        override fun newArray(size: Int): Array<AuthGetCredentialsForServiceMultiErrorDto?> = arrayOfNulls(size)
    }
}
