/*
 * Maps employee mark strings in JSON, such as "business_trip", to constants through Gson, and
 * keeps the same text in value. Parcelling writes the constant name, for example "BUSINESS_TRIP".
 * CREATOR turns it back with valueOf, which throws for any name not declared here.
 */
package com.vk.api.generated.groups.dto

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

enum class `GroupsUserXtrRoleDto$EmployeeMarkDto`(val value: String) : Parcelable {
    @SerializedName("vacation")
    VACATION("vacation"),

    @SerializedName("business_trip")
    BUSINESS_TRIP("business_trip"),

    @SerializedName("mrg_unit")
    MRG_UNIT("mrg_unit"),

    @SerializedName("normal")
    NORMAL("normal"),

    @SerializedName("outsourcer")
    OUTSOURCER("outsourcer");
override fun describeContents(): Int {
        return 0
    }    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
    }

    companion object CREATOR : Parcelable.Creator<`GroupsUserXtrRoleDto$EmployeeMarkDto`> {
        override fun createFromParcel(source: Parcel) = valueOf(source.readString()!!)

        override fun newArray(size: Int): Array<`GroupsUserXtrRoleDto$EmployeeMarkDto`?> = arrayOfNulls(size)
    }
}
