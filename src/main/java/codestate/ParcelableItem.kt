/*
 * Base for the parcelable states: equality and hash go by class alone, writing does nothing, and
 * kind defaults to 0.
 */
package codestate

import android.os.Parcel
import android.os.Parcelable

abstract class ParcelableItem : Parcelable {
    override fun describeContents() = 0
    final override fun equals(o: Any?) = javaClass.simpleName == o?.javaClass?.simpleName
    final override fun hashCode() = javaClass.hashCode()
    override fun writeToParcel(parcel: Parcel, flags: Int) {}

    open val kind: Int get() = 0
}
