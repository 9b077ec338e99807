package parcelutils

import android.os.Parcel

/** Reads of values parcels hold in a compact form. */
object ParcelUtils {

    /** A boolean written as a single byte, non-zero for true. */
    @JvmStatic
    fun readBoolean(parcel: Parcel): Boolean = parcel.readByte() != 0.toByte()
}
