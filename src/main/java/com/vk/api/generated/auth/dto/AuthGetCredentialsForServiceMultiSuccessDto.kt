/*
 * Carries one service's token from auth.getCredentialsForServiceMulti between Android components
 * by parcelling. writeToParcel puts the index first and then the nested token's fields, and
 * CREATOR reads them back in that same order.
 */
package com.vk.api.generated.auth.dto

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * One service's silent token in the reply of auth.getCredentialsForServiceMulti, at the [index] of
 * the service it was asked for.
 */
data class AuthGetCredentialsForServiceMultiSuccessDto(
    @SerializedName("index")
    val index: Int,
    @SerializedName("token")
    val token: AuthSilentTokenDto
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(index)
        // The token's fields are written inline with no marker before them, so createFromParcel
        // must read them straight after the index through AuthSilentTokenDto.createFromParcel.
        token.writeToParcel(out, flags)
    }

    companion object CREATOR : Parcelable.Creator<AuthGetCredentialsForServiceMultiSuccessDto> {
        override fun createFromParcel(parcel: Parcel) = AuthGetCredentialsForServiceMultiSuccessDto(
            parcel.readInt(),
            AuthSilentTokenDto.createFromParcel(parcel)
        )

        override fun newArray(size: Int): Array<AuthGetCredentialsForServiceMultiSuccessDto?> = arrayOfNulls(size)
    }
}
