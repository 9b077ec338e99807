package parcelutils

import android.os.Parcel

object ParcelUtils {

    /** A boolean written as a single byte. */
    @JvmStatic
    fun readBoolean(parcel: Parcel): Boolean = parcel.readByte() != 0.toByte()
}
