package parcelcreators

import android.os.Parcel
import android.os.Parcelable

/** Reads a parcelled list one element at a time, as [parcellists.ParcelListWriter] wrote it. */
object ParcelListReader {

    /** Reads the element at [index] with [creator] into [list] and returns the next index. */
    fun <T> readNext(creator: Parcelable.Creator<T>, parcel: Parcel, list: MutableList<in T>, index: Int): Int {
        list.add(creator.createFromParcel(parcel))
        return index + 1
    }
}
