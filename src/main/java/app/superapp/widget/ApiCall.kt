package app.superapp.widget

import android.os.Parcel
import android.os.Parcelable

/**
 * A part of the social API's replies that its callers pass on and parcel as a whole; none of its
 * fields is read in this code.
 */
class ApiCall : Parcelable {

    override fun equals(other: Any?): Boolean = other is ApiCall

    override fun hashCode(): Int = ApiCall::class.hashCode()

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = Unit

    companion object CREATOR : Parcelable.Creator<ApiCall> {
        override fun createFromParcel(source: Parcel): ApiCall = ApiCall()

        override fun newArray(size: Int): Array<ApiCall?> = arrayOfNulls(size)
    }
}
