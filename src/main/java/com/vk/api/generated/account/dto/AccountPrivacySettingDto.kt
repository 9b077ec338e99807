package com.vk.api.generated.account.dto

import android.os.Parcel
import android.os.Parcelable

/**
 * A part of the social API's replies that its callers pass on and parcel as a whole; none of its
 * fields is read in this code.
 */
class AccountPrivacySettingDto : Parcelable {

    override fun equals(other: Any?): Boolean = other is AccountPrivacySettingDto

    override fun hashCode(): Int = AccountPrivacySettingDto::class.hashCode()

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = Unit

    companion object CREATOR : Parcelable.Creator<AccountPrivacySettingDto> {
        override fun createFromParcel(source: Parcel): AccountPrivacySettingDto = AccountPrivacySettingDto()

        override fun newArray(size: Int): Array<AccountPrivacySettingDto?> = arrayOfNulls(size)
    }
}
