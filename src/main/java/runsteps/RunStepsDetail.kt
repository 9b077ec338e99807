package runsteps

import android.os.Parcel
import android.os.Parcelable

/**
 * A part of the social API's replies that its callers pass on and parcel as a whole; none of its
 * fields is read in this code.
 */
class RunStepsDetail : Parcelable {

    override fun equals(other: Any?): Boolean = other is RunStepsDetail

    override fun hashCode(): Int = RunStepsDetail::class.hashCode()

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = Unit

    companion object CREATOR : Parcelable.Creator<RunStepsDetail> {
        override fun createFromParcel(source: Parcel): RunStepsDetail = RunStepsDetail()

        override fun newArray(size: Int): Array<RunStepsDetail?> = arrayOfNulls(size)
    }
}
