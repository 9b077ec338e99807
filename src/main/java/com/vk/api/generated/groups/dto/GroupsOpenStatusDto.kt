/*
 * Models a status with an optional style and two optional texts. Gson fills it from JSON through
 * the SerializedName keys, and it travels between Android components as a Parcelable.
 * writeToParcel and createFromParcel must keep the same order: a style marker, then the style,
 * then primaryText, then secondaryText.
 */
package com.vk.api.generated.groups.dto

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class GroupsOpenStatusDto(
    @SerializedName("style")
    val style: StyleDto? = null,
    @SerializedName("primary_text")
    val primaryText: String? = null,
    @SerializedName("secondary_text")
    val secondaryText: String? = null
) : Parcelable {
    enum class StyleDto(val value: String) : Parcelable {
        @SerializedName("open")
        OPEN("open"),

        @SerializedName("close")
        CLOSE("close"),

        @SerializedName("unknown")
        UNKNOWN("unknown"),

        @SerializedName("break")
        BREAK("break");
    override fun describeContents(): Int {
        return 0
    }        override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
    }

        companion object CREATOR : Parcelable.Creator<StyleDto> {
            /**
             * Reads back the constant name, such as "BREAK", that writeToParcel wrote. A null
             * string throws at !!, and valueOf throws for a name that matches no constant.
             */
            override fun createFromParcel(source: Parcel) = valueOf(source.readString()!!)

            override fun newArray(size: Int): Array<StyleDto?> = arrayOfNulls(size)
        }
    }
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        // The marker is 0 for a null style and 1 for a present one, so createFromParcel knows
        // whether a style name follows before the two texts.
        if (style == null) {
            writeInt(0)
        } else {
            writeInt(1)
            style.writeToParcel(dest, flags)
        }
        
        writeString(primaryText)
        writeString(secondaryText)
    }

    companion object CREATOR : Parcelable.Creator<GroupsOpenStatusDto> {
        override fun createFromParcel(source: Parcel) = with(source) {
            GroupsOpenStatusDto(
                style = if (readInt() == 0) null else StyleDto.CREATOR.createFromParcel(source),
                primaryText = readString(),
                secondaryText = readString(),
            )
        }

        override fun newArray(size: Int): Array<GroupsOpenStatusDto?> = arrayOfNulls(size)
    }
}
