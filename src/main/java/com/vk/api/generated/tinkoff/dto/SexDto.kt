/*
 * Defines the user sex codes, which Gson maps from the JSON strings "0", "1" and "2", and which
 * Android parcels by constant name rather than by the numeric value.
 */
package com.vk.api.generated.tinkoff.dto

import com.google.gson.annotations.SerializedName
import android.os.Parcel
import android.os.Parcelable

/**
 * Пол пользователя:
 * 0 — не определён,
 * 1 — женский,
 * 2 — мужской
 */
public enum class SexDto(
    public val `value`: Int,
) : Parcelable {
    /**
     * 0 — не определён
     */
    @SerializedName("0")
    UNDEFINED(0),

    /**
     * 1 — женский
     */
    @SerializedName("1")
    FEMALE(1),

    /**
     * 2 — мужской
     */
    @SerializedName("2")
    MALE(2),
    ;

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int): Unit {
        // The name is written, so createFromParcel must read it back by name.
        dest.writeString(name)
    }

    public companion object CREATOR : Parcelable.Creator<SexDto> {
        /**
         * An unknown name makes valueOf throw, and a null string fails the !! check.
         */
        override fun createFromParcel(source: Parcel): SexDto =
            SexDto.valueOf(source.readString()!!)

        override fun newArray(size: Int): Array<SexDto?> = arrayOfNulls(size)
    }
}
