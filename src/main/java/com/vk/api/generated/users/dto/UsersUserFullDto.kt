/*
 * Holds a user as Gson reads it from the social API's replies and carries it between Android
 * components as a Parcelable. Parcelling writes the id first and then eleven nullable strings in a
 * fixed order, and the CREATOR reads them back in that same order, so both lists must change
 * together.
 */
package com.vk.api.generated.users.dto

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.vk.api.generated.base.dto.BaseSexDto
import com.vk.dto.common.id.UserId

/**
 * A user in the social API's replies (users.get): the fields the user mapper reads - id, names,
 * sex, online and verified marks, photo sizes and the cover's title.
 */
data class UsersUserFullDto(
    @SerializedName("id")
    val id: UserId = UserId(0),
    @SerializedName("first_name")
    val firstName: String? = null,
    @SerializedName("last_name")
    val lastName: String? = null,
    @SerializedName("nickname")
    val nickname: String? = null,
    @SerializedName("maiden_name")
    val maidenName: String? = null,
    @SerializedName("sex")
    val sex: BaseSexDto? = null,
    @SerializedName("online")
    val online: Boolean? = null,
    @SerializedName("verified")
    val verified: Boolean? = null,
    @SerializedName("photo_50")
    val photo50: String? = null,
    @SerializedName("photo_100")
    val photo100: String? = null,
    @SerializedName("photo_200")
    val photo200: String? = null,
    @SerializedName("cover")
    val cover: CoverDto? = null,
) : Parcelable {

    /** The user's cover, as far as it is read: its title. */
    data class CoverDto(
        @SerializedName("title")
        val title: String? = null,
    )

    override fun describeContents(): Int = 0

    /**
     * Sex is written by its enum name and the two flags as "true" or "false" text. A cover is
     * reduced to its title, so a cover whose title is null comes back as no cover.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(id, flags)
        listOf(firstName, lastName, nickname, maidenName, sex?.name, online?.toString(), verified?.toString(),
            photo50, photo100, photo200, cover?.title).forEach(dest::writeString)
    }

    companion object CREATOR : Parcelable.Creator<UsersUserFullDto> {
        /**
         * This readParcelable overload with a class loader is deprecated on newer Android
         * versions. The !! makes a parcel without an id fail here.
         */
        @Suppress("DEPRECATION")
        override fun createFromParcel(source: Parcel): UsersUserFullDto = UsersUserFullDto(
            id = source.readParcelable(UserId::class.java.classLoader)!!,
            firstName = source.readString(),
            lastName = source.readString(),
            nickname = source.readString(),
            maidenName = source.readString(),
            sex = source.readString()?.let(BaseSexDto::valueOf),
            online = source.readString()?.toBoolean(),
            verified = source.readString()?.toBoolean(),
            photo50 = source.readString(),
            photo100 = source.readString(),
            photo200 = source.readString(),
            cover = source.readString()?.let { CoverDto(it) },
        )

        /**
         * Only the array's size is set; its slots start as null for Android to fill.
         */
        override fun newArray(size: Int): Array<UsersUserFullDto?> = arrayOfNulls(size)
    }
}
