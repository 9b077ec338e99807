/*
 * Maps the JSON strings "owner" and "all" to two constants through Gson. writeToParcel stores the
 * name, not value, so "OWNER" travels through the Parcel and valueOf in CREATOR resolves it. Any
 * other text throws.
 */
package com.vk.api.generated.groups.dto

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

enum class `GroupsUserXtrRoleDto$WallDefaultDto`(val value: String) : Parcelable {
    @SerializedName("owner")
    OWNER("owner"),

    @SerializedName("all")
    ALL("all");
override fun describeContents(): Int {
        return 0
    }    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
    }

    companion object CREATOR : Parcelable.Creator<`GroupsUserXtrRoleDto$WallDefaultDto`> {
        override fun createFromParcel(source: Parcel) = valueOf(source.readString()!!)

        override fun newArray(size: Int): Array<`GroupsUserXtrRoleDto$WallDefaultDto`?> = arrayOfNulls(size)
    }
}
