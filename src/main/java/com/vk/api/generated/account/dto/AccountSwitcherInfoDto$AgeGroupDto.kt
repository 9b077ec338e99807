/*
 * Maps the age group codes "0" to "3" from JSON onto four constants, each of which keeps its code
 * as an Int value. For Android parcelling, a constant is stored by its name.
 */
package com.vk.api.generated.account.dto

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

enum class `AccountSwitcherInfoDto$AgeGroupDto`(val value: Int) : Parcelable {
    @SerializedName("0")
    AGE_0_PLUS(0),
    @SerializedName("1")
    AGE_6_PLUS(1),
    @SerializedName("2")
    AGE_12_PLUS(2),
    @SerializedName("3")
    AGE_16_PLUS(3);

    override fun describeContents(): Int = 0
    /**
     * The int is not written; for example, AGE_12_PLUS is parcelled as its name, and valueOf on
     * read gives back the constant with value 2.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.writeString(name)
    companion object CREATOR : Parcelable.Creator<`AccountSwitcherInfoDto$AgeGroupDto`> {
        override fun createFromParcel(p: Parcel): `AccountSwitcherInfoDto$AgeGroupDto` = `AccountSwitcherInfoDto$AgeGroupDto`.valueOf(p.readString()!!)
        override fun newArray(size: Int): Array<`AccountSwitcherInfoDto$AgeGroupDto`?> = arrayOfNulls(size)
    }
}
