package app.dto.wall

import android.os.Parcel
import android.os.Parcelable

/**
 * A part of the social API's replies that its callers pass on and parcel as a whole; none of its
 * fields is read in this code.
 */
class WallWallCommentAttachment : Parcelable {

    override fun equals(other: Any?): Boolean = other is WallWallCommentAttachment

    override fun hashCode(): Int = WallWallCommentAttachment::class.hashCode()

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = Unit

    companion object CREATOR : Parcelable.Creator<WallWallCommentAttachment> {
        override fun createFromParcel(source: Parcel): WallWallCommentAttachment = WallWallCommentAttachment()

        override fun newArray(size: Int): Array<WallWallCommentAttachment?> = arrayOfNulls(size)
    }
}
