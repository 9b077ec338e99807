package app.superapp.widget

import android.os.Parcel
import android.os.Parcelable

/**
 * A part of the social API's replies that its callers pass on and parcel as a whole; none of its
 * fields is read in this code.
 */
class ActionTitleDto : Parcelable {

    override fun equals(other: Any?): Boolean = other is ActionTitleDto

    override fun hashCode(): Int = ActionTitleDto::class.hashCode()

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = Unit

    companion object CREATOR : Parcelable.Creator<ActionTitleDto> {
        override fun createFromParcel(source: Parcel): ActionTitleDto = ActionTitleDto()

        override fun newArray(size: Int): Array<ActionTitleDto?> = arrayOfNulls(size)
    }
}
