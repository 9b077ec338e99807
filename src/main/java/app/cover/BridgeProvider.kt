package app.cover

import android.os.Parcel
import android.os.Parcelable

/**
 * A part of the social API's replies that its callers pass on and parcel as a whole; none of its
 * fields is read in this code.
 */
class BridgeProvider : Parcelable {

    override fun equals(other: Any?): Boolean = other is BridgeProvider

    override fun hashCode(): Int = BridgeProvider::class.hashCode()

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = Unit

    companion object CREATOR : Parcelable.Creator<BridgeProvider> {
        override fun createFromParcel(source: Parcel): BridgeProvider = BridgeProvider()

        override fun newArray(size: Int): Array<BridgeProvider?> = arrayOfNulls(size)
    }
}
