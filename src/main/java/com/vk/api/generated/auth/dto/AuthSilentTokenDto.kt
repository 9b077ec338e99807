/*
 * Holds a silent token with the profile data the API sends alongside it, and moves it through
 * Android parcels. writeToParcel writes all fifteen fields in declaration order, and
 * createFromParcel reads them back in exactly that order, so the two must always change together.
 */
package com.vk.api.generated.auth.dto

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * A silent token with the profile it signs in, as AuthCredentialsMultiMapper reads it.
 */
data class AuthSilentTokenDto(
    @SerializedName("token")
    val token: String,
    @SerializedName("first_name")
    val firstName: String,
    @SerializedName("last_name")
    val lastName: String,
    @SerializedName("uuid")
    val uuid: String? = null,
    @SerializedName("ttl")
    val ttl: Int? = null,
    @SerializedName("expires")
    val expires: Int? = null,
    @SerializedName("photo_50")
    val photo50: String? = null,
    @SerializedName("photo_100")
    val photo100: String? = null,
    @SerializedName("photo_200")
    val photo200: String? = null,
    @SerializedName("photo_base")
    val photoBase: String? = null,
    @SerializedName("phone")
    val phone: String? = null,
    @SerializedName("email")
    val email: String? = null,
    @SerializedName("user_hash")
    val userHash: String? = null,
    @SerializedName("app_service_id")
    val appServiceId: Int? = null,
    @SerializedName("weight")
    val weight: Int? = null
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        // The first three strings are non-null here and are read back with !!, while uuid may be
        // null, which writeString keeps as null.
        listOf(token, firstName, lastName, uuid).forEach(out::writeString)
        // Nullable Ints go through writeValue, which tags each value with its type so that both
        // null and a number come back; a plain writeInt could not carry null.
        listOf(ttl, expires).forEach { out.writeValue(it) }
        listOf(photo50, photo100, photo200, photoBase, phone, email, userHash).forEach(out::writeString)
        // These two Ints are written after the seven strings, so they must be read last, after
        // readString has been called seven times.
        listOf(appServiceId, weight).forEach { out.writeValue(it) }
    }

    companion object CREATOR : Parcelable.Creator<AuthSilentTokenDto> {
        override fun createFromParcel(parcel: Parcel): AuthSilentTokenDto = with(parcel) {
            val loader = Int::class.java.classLoader
            // Arguments follow the write order: four strings, two boxed Ints, seven strings, then
            // two boxed Ints. Each Int is cast back with as Int?, so a null written by writeValue
            // stays null.
            AuthSilentTokenDto(
                readString()!!, readString()!!, readString()!!, readString(),
                readValue(loader) as Int?, readValue(loader) as Int?,
                readString(), readString(), readString(), readString(), readString(), readString(), readString(),
                readValue(loader) as Int?, readValue(loader) as Int?
            )
        }

        override fun newArray(size: Int): Array<AuthSilentTokenDto?> = arrayOfNulls(size)
    }
}
