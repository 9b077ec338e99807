package parcelutil

import android.os.Parcel

/**
 * Writes a present nullable Boolean as the flag 1 followed by 1 or 0; callers write the single 0
 * for null themselves.
 */
object BooleanParcelWriter {
    @JvmStatic
    fun writeBoolean(parcel: Parcel, value: Boolean) {
        parcel.writeInt(1)
        parcel.writeInt(if (value) 1 else 0)
    }
}
