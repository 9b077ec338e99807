/*
 * Keeps an optional total count and new count of questions for a story, and parcels each one as a
 * presence flag followed by the value when it is present.
 */
package app.stories.dto

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

/**
 * Info about questions for a story
 *
 * @param count - total questions count
 * @param new - new questions count
 */
data class QuestionsDto(
    @SerializedName("count")
    private val count: Int? = null,
    @SerializedName("new")
    private val new: Int? = null
) : Parcelable {

    /**
     * Same as passing no arguments: both counts are null.
     */
    constructor(): this(null, null)

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        // Nullable ints: presence flag, then the value
        if (count == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(count)
        }
        // With count 4 and new null, the parcel holds 1, 4, 0, which is three ints.
        if (new == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(new)
        }
    }

    override fun toString(): String = "StoriesQuestionsDto(count=$count, new=$new)"

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<QuestionsDto> = QuestionsCreator()
    }

    class QuestionsCreator : Parcelable.Creator<QuestionsDto> {
        /**
         * Each field reads its flag and then, if present, its value. The two checks are written
         * differently but both treat 0 as absent, and count must be read before new.
         */
        override fun createFromParcel(parcel: Parcel) = QuestionsDto(
            count = if (parcel.readInt() == 0) null else parcel.readInt(),
            new = if (parcel.readInt() != 0) parcel.readInt() else null
        )

        override fun newArray(size: Int): Array<QuestionsDto?> = arrayOfNulls(size)
    }
}
