/*
 * Maps the JSON strings "follow" and "add" to two constants through Gson. Parcelling writes the
 * name, such as "FOLLOW", and createFromParcel must read back that exact upper-case form for
 * valueOf to match.
 */
package com.vk.api.generated.groups.dto

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

enum class `GroupsUserXtrRoleDto$SocialButtonTypeDto`(val value: String) : Parcelable {
    @SerializedName("follow")
    FOLLOW("follow"),

    @SerializedName("add")
    ADD("add");
override fun describeContents(): Int {
        return 0
    }    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
    }

    companion object CREATOR : Parcelable.Creator<`GroupsUserXtrRoleDto$SocialButtonTypeDto`> {
        override fun createFromParcel(source: Parcel) = valueOf(source.readString()!!)

        override fun newArray(size: Int): Array<`GroupsUserXtrRoleDto$SocialButtonTypeDto`?> = arrayOfNulls(size)
    }
}
