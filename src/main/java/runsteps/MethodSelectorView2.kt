package runsteps

import android.os.Parcel
import android.os.Parcelable

/**
 * A part of the social API's replies that its callers pass on and parcel as a whole; none of its
 * fields is read in this code.
 */
class MethodSelectorView2 : Parcelable {

    override fun equals(other: Any?): Boolean = other is MethodSelectorView2

    override fun hashCode(): Int = MethodSelectorView2::class.hashCode()

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = Unit

    companion object CREATOR : Parcelable.Creator<MethodSelectorView2> {
        override fun createFromParcel(source: Parcel): MethodSelectorView2 = MethodSelectorView2()

        override fun newArray(size: Int): Array<MethodSelectorView2?> = arrayOfNulls(size)
    }
}
