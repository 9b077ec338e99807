package com.vk.api.generated.account.dto

import android.os.Parcel
import android.os.Parcelable

/**
 * A part of the social API's replies that its callers pass on and parcel as a whole; none of its
 * fields is read in this code.
 */
class AccountInfoDto : Parcelable {

    override fun equals(other: Any?): Boolean = other is AccountInfoDto

    override fun hashCode(): Int = AccountInfoDto::class.hashCode()

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = Unit

    companion object CREATOR : Parcelable.Creator<AccountInfoDto> {
        override fun createFromParcel(source: Parcel): AccountInfoDto = AccountInfoDto()

        override fun newArray(size: Int): Array<AccountInfoDto?> = arrayOfNulls(size)
    }
}
