/*
 * Two user types that Gson maps from the strings "profile" and "email"; each can also be sent
 * through an Android Parcel.
 */
package com.vk.api.generated.users.dto

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

enum class UsersUserTypeDto(
    val value: String,
) : Parcelable {
    @SerializedName("profile")
    PROFILE("profile"),
    @SerializedName("email")
    EMAIL("email");

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UsersUserTypeDto> = object : Parcelable.Creator<UsersUserTypeDto> {
            override fun createFromParcel(source: Parcel): UsersUserTypeDto = UsersUserTypeDto.valueOf(source.readString()!!)

            override fun newArray(size: Int): Array<UsersUserTypeDto?> = arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The constant name is written, not value, because createFromParcel rebuilds the constant
        // with valueOf, which matches names such as PROFILE.
        dest.writeString(name)
    }
}
