/*
 * Stands for the API's plain success reply of 1 through its one constant, OK. Gson reads it by the
 * @SerializedName string, and parcels carry the name OK, which CREATOR turns back into a constant
 * with valueOf.
 */
package com.vk.api.generated.base.dto

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

enum class BaseOkResponseDto(
    val value: Int,
) : Parcelable {
    @SerializedName("1")
    OK(1);

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BaseOkResponseDto> = object : Parcelable.Creator<BaseOkResponseDto> {
            // The !! after readString throws if the parcel holds null at this point.
            override fun createFromParcel(source: Parcel): BaseOkResponseDto = BaseOkResponseDto.valueOf(source.readString()!!)

            override fun newArray(size: Int): Array<BaseOkResponseDto?> = arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
    }
}
