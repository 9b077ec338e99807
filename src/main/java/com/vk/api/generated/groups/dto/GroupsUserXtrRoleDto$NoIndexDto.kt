/*
 * Maps three JSON indexing settings to constants through Gson, and each constant carries its wire
 * text in value. A Parcel carries the constant name instead, and createFromParcel restores it with
 * valueOf. A null string fails at !!, and an unknown name fails in valueOf.
 */
package com.vk.api.generated.groups.dto

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

enum class `GroupsUserXtrRoleDto$NoIndexDto`(val value: String) : Parcelable {
    @SerializedName("all")
    ALL("all"),

    @SerializedName("all_except_of_search_engines")
    ALL_EXCEPT_OF_SEARCH_ENGINES("all_except_of_search_engines"),

    @SerializedName("vk_users_only")
    VK_USERS_ONLY("vk_users_only");
override fun describeContents(): Int {
        return 0
    }    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
    }

    companion object CREATOR : Parcelable.Creator<`GroupsUserXtrRoleDto$NoIndexDto`> {
        override fun createFromParcel(source: Parcel) = valueOf(source.readString()!!)

        override fun newArray(size: Int): Array<`GroupsUserXtrRoleDto$NoIndexDto`?> = arrayOfNulls(size)
    }
}
