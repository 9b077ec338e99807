package amp

import android.os.Parcel
import android.os.Parcelable

/**
 * A part of the social API's replies that its callers pass on and parcel as a whole; none of its
 * fields is read in this code.
 */
class Amp : Parcelable {

    override fun equals(other: Any?): Boolean = other is Amp

    override fun hashCode(): Int = Amp::class.hashCode()

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = Unit

    companion object CREATOR : Parcelable.Creator<Amp> {
        override fun createFromParcel(source: Parcel): Amp = Amp()

        override fun newArray(size: Int): Array<Amp?> = arrayOfNulls(size)
    }
}
