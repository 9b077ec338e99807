/*
 * Holds the single value 1 of a presence flag. Absence has no constant, so only a null reference
 * can stand for it. Gson reads 1 through @SerializedName, and parcels carry the constant's name.
 */
package com.vk.api.generated.base.dto

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/** A flag of the social API's replies: present (1) or left out. */
enum class BasePropertyExistsDto(
    val value: Int,
) : Parcelable {
    @SerializedName("1")
    PROPERTY_EXISTS(1);

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BasePropertyExistsDto> = object : Parcelable.Creator<BasePropertyExistsDto> {
            // valueOf throws for any name other than PROPERTY_EXISTS.
            override fun createFromParcel(source: Parcel): BasePropertyExistsDto = BasePropertyExistsDto.valueOf(source.readString()!!)

            override fun newArray(size: Int): Array<BasePropertyExistsDto?> = arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
    }
}
