/*
 * Holds one image entry from JSON: its URL, its width and height, and optional padding, size, id
 * and theme attributes. It parcels these in a fixed order that CREATOR.createFromParcel reads back
 * identically. The two nullable objects, withPadding and theme, are written as an int flag
 * followed by their own writeToParcel output, and the reader checks that flag before calling the
 * matching CREATOR directly. The nullable strings go straight through writeString and readString.
 */
package com.vk.api.generated.video.dto

import android.os.Parcel
import android.os.Parcelable
import com.vk.api.generated.base.dto.BasePropertyExistsDto
import com.google.gson.annotations.SerializedName

public data class VideoVideoImageDto(
    /**
     * Image URL
     */
    @SerializedName("url")
    private val url: String,
    /**
     * Image width
     */
    @SerializedName("width")
    private val width: Int,
    /**
     * Image height
     */
    @SerializedName("height")
    private val height: Int,
    /**
     * Information whether the image has padding
     */
    @SerializedName("with_padding")
    private val withPadding: BasePropertyExistsDto?,
    /**
     * Image size
     */
    @SerializedName("size")
    private val size: String?,
    /**
     * Image ID
     */
    @SerializedName("id")
    private val id: String?,
    /**
     * Theme type
     */
    @SerializedName("theme")
    private val theme: ThemeDto?
) : Parcelable {
    /**
     * Gson maps "light" and "dark" through SerializedName, while the parcel holds the constant
     * name.
     */
    public enum class ThemeDto(
        public val value: String
    ) : Parcelable {
        @SerializedName("light")
        LIGHT("light"),

        @SerializedName("dark")
        DARK("dark");

        public override fun describeContents(): Int = 0

        public override fun writeToParcel(out: Parcel, flags: Int) {
            // valueOf in createFromParcel expects exactly this constant name, such as "DARK", and
            // throws for any other string.
            out.writeString(name)
        }

        public companion object CREATOR : Parcelable.Creator<ThemeDto?> {
            public override fun createFromParcel(parcel: Parcel): ThemeDto =
                    valueOf(parcel.readString()!!)

            public override fun newArray(size: Int): Array<ThemeDto?> = arrayOfNulls(size)
        }
    }


    public override fun describeContents(): Int = 0

    /**
     * The write order is the parcel layout shared with createFromParcel. Reordering one side
     * shifts every later read.
     */
    public override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(url)
        out.writeInt(width)
        out.writeInt(height)

        // The flag comes first because no class name is written for this object. The reader must
        // know, from the flag alone, whether to call BasePropertyExistsDto.CREATOR.
        withPadding ?.let {
            out.writeInt(1)
            it.writeToParcel(out, flags)
        } ?: run {
            out.writeInt(0)
        }

        // The nullable strings size and id need no flag, since writeString and readString carry
        // null themselves.
        out.writeString(size)
        out.writeString(this.id)

        theme ?.let {
            out.writeInt(1)
            it.writeToParcel(out, flags)
        } ?: run {
            out.writeInt(0)
        }
    }

    public override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is VideoVideoImageDto) return false
        if (url != other.url) return false
        if (width != other.width) return false
        if (height != other.height) return false
        if (withPadding != other.withPadding) return false
        if (size != other.size) return false
        if (id != other.id) return false
        if (theme != other.theme) return false
        return true
    }

    /**
     * Starts from the url hash, then folds each property in with multiplier 31, and null adds 0.
     * For example, a url hash of 1, width 640 and height 360 give (1 * 31 + 640) * 31 + 360 =
     * 21161 before withPadding.
     */
    public override fun hashCode(): Int {
        var result = url.hashCode()
        result = 31 * result + width
        result = 31 * result + height
        result = 31 * result + (withPadding?.hashCode() ?: 0)
        result = 31 * result + (size?.hashCode() ?: 0)
        result = 31 * result + (id?.hashCode() ?: 0)
        result = 31 * result + (theme?.hashCode() ?: 0)
        return result
    }

    public override fun toString(): String = buildString {
        append("VideoVideoImageDto(")
        append("url=").append(url).append(", ")
        append("width=").append(width).append(", ")
        append("height=").append(height).append(", ")
        append("withPadding=").append(withPadding).append(", ")
        append("size=").append(size).append(", ")
        append("id=").append(id).append(", ")
        append("theme=").append(theme)
        append(")")
    }

    public companion object CREATOR : Parcelable.Creator<VideoVideoImageDto?> {
        /**
         * Arguments are evaluated in the order written, which matches writeToParcel. A null url
         * fails the !! check.
         */
        public override fun createFromParcel(parcel: Parcel): VideoVideoImageDto =
                VideoVideoImageDto(
            url = parcel.readString()!!,
            width = parcel.readInt(),
            height = parcel.readInt(),
            withPadding = when (parcel.readInt()) {
                // A flag of 0 means withPadding was null, and no payload follows.
                0 -> null
                else -> BasePropertyExistsDto.CREATOR.createFromParcel(parcel)
            },
            size = parcel.readString(),
            id = parcel.readString(),
            theme = when (parcel.readInt()) {
                // On a non-zero flag, reads the constant name written by ThemeDto.writeToParcel.
                0 -> null
                else -> ThemeDto.CREATOR.createFromParcel(parcel)
            }
        )

        public override fun newArray(size: Int): Array<VideoVideoImageDto?> = arrayOfNulls(size)
    }
}
