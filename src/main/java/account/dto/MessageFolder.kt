package account.dto

import android.os.Parcel
import android.os.Parcelable

/**
 * A part of the social API's replies that its callers pass on and parcel as a whole; none of its
 * fields is read in this code.
 */
class MessageFolder : Parcelable {

    override fun equals(other: Any?): Boolean = other is MessageFolder

    override fun hashCode(): Int = MessageFolder::class.hashCode()

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = Unit

    companion object CREATOR : Parcelable.Creator<MessageFolder> {
        override fun createFromParcel(source: Parcel): MessageFolder = MessageFolder()

        override fun newArray(size: Int): Array<MessageFolder?> = arrayOfNulls(size)
    }
}
