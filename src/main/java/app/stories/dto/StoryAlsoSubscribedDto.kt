/*
 * Holds info about other subscribers: an optional count, label text and list of integer user ids.
 * Parcelling writes count, then user ids, then label, which differs from the constructor's order
 * of count, label and user ids. StoryAlsoSubscribedCreator reads in the parcel order and then
 * passes the values by name, so both orders stay consistent.
 */
package app.stories.dto

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

/**
 * Info about other subscribers
 *
 * @param count - count of subscribers
 * @param userIds - list of subscribers identifiers
 * @param label - label text
 */
data class StoryAlsoSubscribedDto(
    @SerializedName("count")
    private val count: Int? = null,
    @SerializedName("label")
    private val label: String? = null,
    @SerializedName("user_ids")
    private val userIds: List<Int>? = null
) : Parcelable {

    constructor(): this(null, null, null)

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        // Nullable values: presence flag, then the value
        if (count == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(count)
        }
        // The list is written as a flag, then its size, then the raw ints, so ids [7, 9] become 1,
        // 2, 7, 9.
        if (userIds == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(userIds.size)
            for (userId in userIds) {
                out.writeInt(userId)
            }
        }
        // The label needs no flag of its own because writeString stores null directly.
        out.writeString(label)
    }

    // Hashed in the order count, userIds, label
    override fun hashCode(): Int {
        // Null fields contribute 0, so with only count 2 set the result is (2*31+0)*31+0 = 1922.
        var result = count?.hashCode() ?: 0
        result = result * 31 + (userIds?.hashCode() ?: 0)
        result = result * 31 + (label?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String =
        "StoriesStoryAlsoSubscribedDto(count=$count, userIds=$userIds, label=$label)"

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<StoryAlsoSubscribedDto> = StoryAlsoSubscribedCreator()
    }

    class StoryAlsoSubscribedCreator : Parcelable.Creator<StoryAlsoSubscribedDto> {
        override fun createFromParcel(parcel: Parcel): StoryAlsoSubscribedDto {
            val count = if (parcel.readInt() == 0) null else parcel.readInt()
            var userIds: ArrayList<Int>? = null
            if (parcel.readInt() != 0) {
                val size = parcel.readInt()
                userIds = ArrayList(size)
                for (i in 0 until size) {
                    userIds.add(parcel.readInt())
                }
            }
            // The label is read last because it was written after the list.
            val label = parcel.readString()
            return StoryAlsoSubscribedDto(
                count = count,
                label = label,
                userIds = userIds
            )
        }

        override fun newArray(size: Int): Array<StoryAlsoSubscribedDto?> = arrayOfNulls(size)
    }
}
