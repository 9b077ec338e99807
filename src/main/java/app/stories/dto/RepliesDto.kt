package app.stories.dto

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

/**
 * Info about replies for a story
 *
 * @param count - total replies count
 * @param new - new replies count
 */
data class RepliesDto(
    @SerializedName("count")
    private val count: Int,
    @SerializedName("new")
    private val new: Int?
) : Parcelable {

    override fun describeContents(): Int = 0

    /**
     * count is non-null and written bare, and only new carries a presence flag. For example,
     * count=3, new=1 writes 3, 1, 1.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(count)
        // Nullable int: presence flag, then the value
        if (new == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(new)
        }
    }

    override fun toString(): String = "StoriesRepliesDto(count=$count, new=$new)"

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RepliesDto> = RepliesCreator()
    }

    class RepliesCreator : Parcelable.Creator<RepliesDto> {
        /**
         * count must be read first since it has no flag. A flag of 0 for new skips the value read.
         */
        override fun createFromParcel(parcel: Parcel) = RepliesDto(
            count = parcel.readInt(),
            new = if (parcel.readInt() == 0) null else parcel.readInt()
        )

        override fun newArray(size: Int): Array<RepliesDto?> = arrayOfNulls(size)
    }
}
