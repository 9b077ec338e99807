/*
 * Holds a newsfeed merge setting made of a type (reset or append) and an append payload, which
 * Gson fills from the JSON keys "type" and "append". For Android parcelling, writeToParcel and
 * CREATOR.createFromParcel must stay mirror images: type is written and read first, then append.
 */
package com.vk.api.generated.account.dto

import android.os.Parcel
import android.os.Parcelable
import model.AppendDto
import com.google.gson.annotations.SerializedName

data class AccountInfoCacheNewsfeedSmartFeedMergeDto(
    @SerializedName("type")
    val type: TypeDto,
    @SerializedName("append")
    val append: AppendDto,
) : Parcelable {
    enum class TypeDto(val value: String) : Parcelable {
        @SerializedName("reset")
        RESET("reset"),
        @SerializedName("append")
        APPEND("append");

        override fun describeContents(): Int = 0
        /**
         * Writes the constant's name (e.g. "RESET"), not its wire value "reset", because
         * createFromParcel rebuilds it with valueOf, which matches names only.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.writeString(name)
        companion object CREATOR : Parcelable.Creator<TypeDto> {
            // A null string fails at the non-null assertion, and an unrecognised name makes
            // valueOf throw IllegalArgumentException.
            override fun createFromParcel(p: Parcel): TypeDto = TypeDto.valueOf(p.readString()!!)
            override fun newArray(size: Int): Array<TypeDto?> = arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0
    /**
     * Reordering these two writes without changing createFromParcel the same way would make it
     * read append data as the type.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        type.writeToParcel(parcel, flags)
        append.writeToParcel(parcel, flags)
    }

    companion object CREATOR : Parcelable.Creator<AccountInfoCacheNewsfeedSmartFeedMergeDto> {
        override fun createFromParcel(p: android.os.Parcel): AccountInfoCacheNewsfeedSmartFeedMergeDto {
            val type = TypeDto.CREATOR.createFromParcel(p)
            val append = AppendDto.CREATOR.createFromParcel(p)
            return AccountInfoCacheNewsfeedSmartFeedMergeDto(type, append)
        }
        override fun newArray(size: Int): Array<AccountInfoCacheNewsfeedSmartFeedMergeDto?> = arrayOfNulls(size)
    }
}
