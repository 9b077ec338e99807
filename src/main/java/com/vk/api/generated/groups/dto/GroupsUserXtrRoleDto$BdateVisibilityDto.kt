/*
 * Maps the JSON strings "0", "1" and "2" to birthday visibility constants through Gson. A Parcel
 * carries each constant by its name, so IS_VISIBLE crosses as "IS_VISIBLE" and not as its Int
 * value 1.
 */
package com.vk.api.generated.groups.dto

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

enum class `GroupsUserXtrRoleDto$BdateVisibilityDto`(val value: Int) : Parcelable {
    @SerializedName("0")
    IS_HIDDEN(0),

    @SerializedName("1")
    IS_VISIBLE(1),

    @SerializedName("2")
    DAY_AND_MONTH_ONLY(2);
override fun describeContents(): Int {
        return 0
    }    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
    }

    companion object CREATOR : Parcelable.Creator<`GroupsUserXtrRoleDto$BdateVisibilityDto`> {
        /**
         * A null string throws at !!, and a name that matches no constant throws in valueOf.
         */
        override fun createFromParcel(source: Parcel) = valueOf(source.readString()!!)

        override fun newArray(size: Int): Array<`GroupsUserXtrRoleDto$BdateVisibilityDto`?> = arrayOfNulls(size)
    }
}
