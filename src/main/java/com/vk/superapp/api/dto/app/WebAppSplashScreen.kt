/*
 * Passes a splash screen's address, background colour and animation flag through an Android
 * Parcel, written and read in the same order.
 */
package com.vk.superapp.api.dto.app

import android.os.Parcel
import android.os.Parcelable

data class WebAppSplashScreen(
    val url: String, val backgroundColor: String, val isAnimated: Boolean
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(url)
        parcel.writeString(backgroundColor)
        parcel.writeByte(if (isAnimated) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR = WebAppSplashScreenCreator()
    }

    class WebAppSplashScreenCreator : Parcelable.Creator<WebAppSplashScreen> {
        /**
         * A null string read from the parcel becomes an empty string, and any non-zero byte reads
         * as animated.
         */
        override fun createFromParcel(parcel: Parcel) = WebAppSplashScreen(
            parcel.readString() ?: "",
            parcel.readString() ?: "",
            parcel.readByte() != 0.toByte()
        )

        override fun newArray(size: Int): Array<WebAppSplashScreen?> = arrayOfNulls(size)

    }
}
