package util

import android.os.Parcel

/**
 * Writes a present nullable Int as the flag 1 followed by the value; callers write the single 0
 * for null themselves.
 */
object ParcelIntWriter {
    @JvmStatic
    fun write(parcel: Parcel, value: Int) {
        parcel.writeInt(1)
        parcel.writeInt(value)
    }
}
