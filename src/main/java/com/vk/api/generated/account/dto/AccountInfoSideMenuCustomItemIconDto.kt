package com.vk.api.generated.account.dto

import android.os.Parcel
import android.os.Parcelable

/**
 * A part of the social API's replies that its callers pass on and parcel as a whole; none of its
 * fields is read in this code.
 */
class AccountInfoSideMenuCustomItemIconDto : Parcelable {

    override fun equals(other: Any?): Boolean = other is AccountInfoSideMenuCustomItemIconDto

    override fun hashCode(): Int = AccountInfoSideMenuCustomItemIconDto::class.hashCode()

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = Unit

    companion object CREATOR : Parcelable.Creator<AccountInfoSideMenuCustomItemIconDto> {
        override fun createFromParcel(source: Parcel): AccountInfoSideMenuCustomItemIconDto = AccountInfoSideMenuCustomItemIconDto()

        override fun newArray(size: Int): Array<AccountInfoSideMenuCustomItemIconDto?> = arrayOfNulls(size)
    }
}
