package com.vk.api.generated.apps.dto

import android.os.Parcel
import android.os.Parcelable

/**
 * A part of the social API's replies that its callers pass on and parcel as a whole; none of its
 * fields is read in this code yet.
 */
class AppsConnectPermissionsDto : Parcelable {

    override fun equals(other: Any?): Boolean = other is AppsConnectPermissionsDto

    override fun hashCode(): Int = AppsConnectPermissionsDto::class.hashCode()

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = Unit

    companion object CREATOR : Parcelable.Creator<AppsConnectPermissionsDto> {
        override fun createFromParcel(source: Parcel): AppsConnectPermissionsDto = AppsConnectPermissionsDto()

        override fun newArray(size: Int): Array<AppsConnectPermissionsDto?> = arrayOfNulls(size)
    }
}
