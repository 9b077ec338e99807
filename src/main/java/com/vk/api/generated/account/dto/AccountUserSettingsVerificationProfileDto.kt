package com.vk.api.generated.account.dto

import android.os.Parcel
import android.os.Parcelable

/**
 * A part of the social API's replies that its callers pass on and parcel as a whole; none of its
 * fields is read in this code.
 */
class AccountUserSettingsVerificationProfileDto : Parcelable {

    override fun equals(other: Any?): Boolean = other is AccountUserSettingsVerificationProfileDto

    override fun hashCode(): Int = AccountUserSettingsVerificationProfileDto::class.hashCode()

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = Unit

    companion object CREATOR : Parcelable.Creator<AccountUserSettingsVerificationProfileDto> {
        override fun createFromParcel(source: Parcel): AccountUserSettingsVerificationProfileDto = AccountUserSettingsVerificationProfileDto()

        override fun newArray(size: Int): Array<AccountUserSettingsVerificationProfileDto?> = arrayOfNulls(size)
    }
}
