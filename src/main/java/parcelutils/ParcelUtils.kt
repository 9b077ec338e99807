package parcelutils

import android.os.Parcel
import android.os.Parcelable

/** Reads of values parcels hold in a compact form. */
object ParcelUtils {

    /** A boolean written as a single byte, non-zero for true. */
    @JvmStatic
    fun readBoolean(parcel: Parcel): Boolean = parcel.readByte() != 0.toByte()

    /** A parcelable of [type] (null where null was written), read with its own class loader. */
    @JvmStatic
    @Suppress("DEPRECATION")
    fun <T : Parcelable> readParcelable(type: Class<T>, parcel: Parcel): T? = parcel.readParcelable(type.classLoader)
}
