/*
 * Describes one image the API returns: its URL, its pixel width and height and, optionally, the
 * light or dark theme it is meant for. It is read from JSON by its @SerializedName keys and
 * parcelled field by field, with the theme parcelled as its own Parcelable through its enum name.
 */
package com.vk.api.generated.base.dto

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class BaseImageDto(
    @SerializedName("url")
    val url: String,
    @SerializedName("width")
    val width: Int,
    @SerializedName("height")
    val height: Int,
    @SerializedName("theme")
    val theme: ThemeDto? = null
) : Parcelable {

    /**
     * Returns theme, which is null when the image names none.
     */
    fun a(): ThemeDto? = theme

    fun b(): String = url

    enum class ThemeDto(
        val value: String,
    ) : Parcelable {
        @SerializedName("light")
        LIGHT("light"),
        @SerializedName("dark")
        DARK("dark");

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<ThemeDto> = object : Parcelable.Creator<ThemeDto> {
                override fun createFromParcel(source: Parcel): ThemeDto = ThemeDto.valueOf(source.readString()!!)

                override fun newArray(size: Int): Array<ThemeDto?> = arrayOfNulls(size)
            }
        }

        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(name)
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(url)
        dest.writeInt(width)
        dest.writeInt(height)
        // writeParcelable writes the theme's class name before it, and writes a null marker alone,
        // so a missing theme comes back as null from readParcelable.
        dest.writeParcelable(theme, flags)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BaseImageDto> = object : Parcelable.Creator<BaseImageDto> {
            // Reads url, width, height and theme in writeToParcel's order; ThemeDto's class loader
            // lets readParcelable find its CREATOR.
            override fun createFromParcel(source: Parcel): BaseImageDto = BaseImageDto(
                source.readString()!!,
                source.readInt(),
                source.readInt(),
                source.readParcelable(ThemeDto::class.java.classLoader)
            )

            override fun newArray(size: Int): Array<BaseImageDto?> = arrayOfNulls(size)
        }
    }
}
