package parcelables

import android.os.Parcel

/**
 * Reads a parcelled list one element at a time where each element was written with its class
 * name (Parcel.writeParcelable); [owner]'s class loader finds the classes.
 */
object ParcelableListReader {

    /** Reads the element at [index] into [list] and returns the next index. */
    @Suppress("UNCHECKED_CAST", "DEPRECATION")
    fun <T> readNext(owner: Class<*>, parcel: Parcel, list: MutableList<T>, index: Int): Int {
        list.add(parcel.readParcelable<android.os.Parcelable>(owner.classLoader) as T)
        return index + 1
    }
}
