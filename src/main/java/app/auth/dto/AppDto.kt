/*
 * Maps a token item's JSON keys onto Kotlin fields through Gson's SerializedName, and carries the
 * same values across a Parcel. writeToParcel puts them down in one fixed order and CREATOR reads
 * them back in that same order, so the two must change together.
 */
package app.auth.dto

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * One silent token auth.getCredentialsForApp hands out for an app (an item of
 * [GetSilentTokensResponseDto.tokens]): the fields SilentTokensMapper reads, under their own names.
 */
data class AppDto(
    @SerializedName("access_token")
    val accessToken: String,
    @SerializedName("expires_in")
    val expiresIn: Int?,
    @SerializedName("provider_name")
    val providerName: String?,
    @SerializedName("provider_url")
    val providerUrl: String?,
    @SerializedName("icon_url")
    val iconURL: String?,
    @SerializedName("auth_id")
    val authId: String?,
    @SerializedName("birthdate")
    val birthdate: String?,
    @SerializedName("provider_image_url")
    val providerImageUrl: String?,
    @SerializedName("provider_type")
    val providerType: String?,
    @SerializedName("users_v2")
    val usersV2: List<UserDto>?,
) : Parcelable {
    /** A user of the token's provider. */
    data class UserDto(
        @SerializedName("id")
        val id: Long,
        @SerializedName("name")
        val name: String?,
    )

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(accessToken)
        // writeValue records null apart from a number, so a missing expiresIn comes back as null
        // through readValue rather than as zero.
        parcel.writeValue(expiresIn)
        // Seven nullable strings in declaration order, matched one for one by the seven readString
        // calls after expiresIn in createFromParcel.
        listOf(providerName, providerUrl, iconURL, authId, birthdate, providerImageUrl, providerType).forEach(parcel::writeString)
        // -1 for no users, else the count followed by each user's id and name.
        parcel.writeInt(usersV2?.size ?: -1)
        usersV2?.forEach { parcel.writeLong(it.id); parcel.writeString(it.name) }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AppDto> = object : Parcelable.Creator<AppDto> {
            // accessToken is read with !!, so a parcel whose first string is null throws
            // NullPointerException. A negative count gives null users: -1 yields null, 0 an empty
            // list.
            override fun createFromParcel(parcel: Parcel) = AppDto(
                parcel.readString()!!, parcel.readValue(Int::class.java.classLoader) as Int?,
                parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(),
                parcel.readString(), parcel.readString(), parcel.readString(),
                parcel.readInt().takeIf { it >= 0 }?.let { size -> List(size) { UserDto(parcel.readLong(), parcel.readString()) } },
            )

            override fun newArray(size: Int) = arrayOfNulls<AppDto>(size)
        }
    }
}
