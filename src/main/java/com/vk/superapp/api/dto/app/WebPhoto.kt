/*
 * Wraps a WebImage set of sizes as a Parcelable photo, and parcels it as that one nested object.
 */
package com.vk.superapp.api.dto.app

import android.os.Parcel
import android.os.Parcelable

class WebPhoto constructor(val sizes: WebImage) : Parcelable {

    companion object {
        @JvmField val CREATOR = Creator()
    }

    /**
     * If findClosestImage yields null, this returns WebImageSize.EMPTY, so the result is never
     * null.
     */
    fun getSize(type: Int): WebImageSize = sizes.findClosestImage(type) ?: WebImageSize.EMPTY

    override fun describeContents(): Int = 0

    override fun equals(other: Any?) =
        other === this || (other is WebPhoto && this.sizes == other.sizes)

    override fun hashCode() =
        this.sizes.images.hashCode()

    override fun toString(): String =
        "WebPhoto(sizes=$sizes)"

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(sizes, flags)
    }

    class Creator : Parcelable.Creator<WebPhoto> {
        override fun createFromParcel(source: Parcel) = WebPhoto(
            source.readParcelable<WebImage>(
                WebImage::class.java.classLoader
            )!!
        )

        override fun newArray(size: Int) = arrayOfNulls<WebPhoto>(size)
    }
}
