package app.dto.wall

import android.os.Parcel
import android.os.Parcelable

/**
 * A part of the social API's replies that its callers pass on and parcel as a whole; none of its
 * fields is read in this code.
 */
class WallWallCommentDonut : Parcelable {

    override fun equals(other: Any?): Boolean = other is WallWallCommentDonut

    override fun hashCode(): Int = WallWallCommentDonut::class.hashCode()

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = Unit

    companion object CREATOR : Parcelable.Creator<WallWallCommentDonut> {
        override fun createFromParcel(source: Parcel): WallWallCommentDonut = WallWallCommentDonut()

        override fun newArray(size: Int): Array<WallWallCommentDonut?> = arrayOfNulls(size)
    }
}
