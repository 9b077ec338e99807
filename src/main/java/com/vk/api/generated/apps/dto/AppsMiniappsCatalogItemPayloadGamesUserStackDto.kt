package com.vk.api.generated.apps.dto

import android.os.Parcel
import android.os.Parcelable

/**
 * A part of the social API's replies that its callers pass on and parcel as a whole; none of its
 * fields is read in this code.
 */
class AppsMiniappsCatalogItemPayloadGamesUserStackDto : Parcelable {

    override fun equals(other: Any?): Boolean = other is AppsMiniappsCatalogItemPayloadGamesUserStackDto

    override fun hashCode(): Int = AppsMiniappsCatalogItemPayloadGamesUserStackDto::class.hashCode()

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = Unit

    companion object CREATOR : Parcelable.Creator<AppsMiniappsCatalogItemPayloadGamesUserStackDto> {
        override fun createFromParcel(source: Parcel): AppsMiniappsCatalogItemPayloadGamesUserStackDto = AppsMiniappsCatalogItemPayloadGamesUserStackDto()

        override fun newArray(size: Int): Array<AppsMiniappsCatalogItemPayloadGamesUserStackDto?> = arrayOfNulls(size)
    }
}
