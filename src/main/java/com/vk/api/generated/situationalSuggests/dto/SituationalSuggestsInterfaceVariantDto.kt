package com.vk.api.generated.situationalSuggests.dto

import android.os.Parcel
import android.os.Parcelable

/**
 * A value of the social API's replies, read by its callers only as a whole; the values it takes
 * are not named in this code, so a reply value it does not list reads as null.
 */
enum class SituationalSuggestsInterfaceVariantDto : Parcelable {
    ;

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
    }

    companion object CREATOR : Parcelable.Creator<SituationalSuggestsInterfaceVariantDto> {
        override fun createFromParcel(source: Parcel): SituationalSuggestsInterfaceVariantDto = valueOf(source.readString()!!)

        override fun newArray(size: Int): Array<SituationalSuggestsInterfaceVariantDto?> = arrayOfNulls(size)
    }
}
