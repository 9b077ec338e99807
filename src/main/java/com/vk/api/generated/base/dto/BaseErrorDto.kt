/*
 * Holds an API error's code and optional message, carried between Android components by
 * parcelling. writeToParcel writes the code and then the message, and CREATOR reads them back in
 * that order.
 */
package com.vk.api.generated.base.dto

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/** An API error a reply carries in place of its item. */
data class BaseErrorDto(
    @SerializedName("error_code")
    val errorCode: Int,
    @SerializedName("error_msg")
    val errorMsg: String? = null
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(errorCode)
        dest.writeString(errorMsg)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BaseErrorDto> = object : Parcelable.Creator<BaseErrorDto> {
            override fun createFromParcel(source: Parcel): BaseErrorDto = BaseErrorDto(source.readInt(), source.readString())

            override fun newArray(size: Int): Array<BaseErrorDto?> = arrayOfNulls(size)
        }
    }
}
