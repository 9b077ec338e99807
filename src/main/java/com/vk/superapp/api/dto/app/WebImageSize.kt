/*
 * Holds one image variant as its URL, pixel size, a one-letter size type and a padding flag, and
 * moves it across Android Parcels. The three-argument constructor picks the type from the larger
 * of width and height through typeFor. writeToParcel and Creator.createFromParcel must keep the
 * same field order for a parcelled value to read back equal.
 */
package com.vk.superapp.api.dto.app

import android.os.Parcel
import android.os.Parcelable

class WebImageSize constructor(
    val url: String,
    val height: Int,
    val width: Int,
    val type: Char,
    val withPadding: Boolean
) : Parcelable {

    companion object {
        // Size letter for the larger side of the image
        private fun typeFor(max: Int): Char {
            // Checks run top to bottom and each bound is inclusive. For example, 500 fails 320 and
            // passes 510, giving 'r', and anything above 1080 gets 'w'.
            return when {
                max == 0 -> 'o'
                max <= 75 -> 's'
                max <= 130 -> 'm'
                max <= 200 -> 'p'
                max <= 320 -> 'q'
                max <= 510 -> 'r'
                max <= 604 -> 'x'
                max <= 807 -> 'y'
                max <= 1080 -> 'z'
                else -> 'w'
            }
        }
        /**
         * Fallback that WebPhoto.getSize returns when no closer size exists, so callers always get
         * a non-null value.
         */
        @JvmField val EMPTY: WebImageSize = WebImageSize("", 1, 1, 'm', false)
        @JvmField val CREATOR = Creator()
    }

    constructor(url: String, height: Int, width: Int) : this(
        url, height, width, type = WebImageSize.typeFor(
            Math.max(
                width,
                height
            )
        ), false
    )

    override fun describeContents(): Int = 0

    override fun equals(other: Any?) =
        other === this || (other is WebImageSize && this.url == other.url &&
                this.height == other.height && this.width == other.width &&
                this.type == other.type && this.withPadding == other.withPadding)

    override fun hashCode() =
        (((this.url.hashCode() * 31 + this.height.hashCode()) * 31 + this.width.hashCode()) * 31 +
                this.type.hashCode()) * 31 + withPadding.hashCode()

    override fun toString(): String =
        "WebImageSize(url=$url, height=$height, width=$width, type=$type, withPadding=$withPadding)"

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(url)
        dest.writeInt(this.height)
        dest.writeInt(this.width)
        // The Char is sent as its Int code and turned back with toChar on read.
        dest.writeInt(type.code)
        dest.writeByte((if (this.withPadding) 1 else 0).toByte())
    }

    class Creator : Parcelable.Creator<WebImageSize> {
        override fun createFromParcel(source: Parcel) = WebImageSize(
            source.readString()!!, source.readInt(), source.readInt(), source.readInt().toChar(),
            source.readByte() != 0.toByte()
        )

        override fun newArray(size: Int) = arrayOfNulls<WebImageSize>(size)
    }
}
