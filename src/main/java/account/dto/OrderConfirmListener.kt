package account.dto

import android.os.Parcel
import android.os.Parcelable

/**
 * A part of the social API's replies that its callers pass on and parcel as a whole; none of its
 * fields is read in this code.
 */
class OrderConfirmListener : Parcelable {

    override fun equals(other: Any?): Boolean = other is OrderConfirmListener

    override fun hashCode(): Int = OrderConfirmListener::class.hashCode()

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = Unit

    companion object CREATOR : Parcelable.Creator<OrderConfirmListener> {
        override fun createFromParcel(source: Parcel): OrderConfirmListener = OrderConfirmListener()

        override fun newArray(size: Int): Array<OrderConfirmListener?> = arrayOfNulls(size)
    }
}
