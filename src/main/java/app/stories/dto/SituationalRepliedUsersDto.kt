/*
 * Describes users who replied to a story: an optional count and an optional list of user ids, each
 * parcelled behind its own presence flag. The list is written as a flag, then its size, then each
 * id as a nested Parcelable, and SituationalRepliedUsersCreator walks that same sequence. The
 * count is stored independently of the list length and is not checked against it.
 */
package app.stories.dto

import android.os.Parcel
import android.os.Parcelable

import com.vk.dto.common.id.UserId

import com.google.gson.annotations.SerializedName

/**
 * Info about replied users
 *
 * @param count - count of users
 * @param items - user identifiers
 */
data class SituationalRepliedUsersDto(
    @SerializedName("count")
    private val count: Int? = null,
    @SerializedName("items")
    private val items: List<UserId>? = null
) : Parcelable {

    constructor(): this(null, null)

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        // Nullable values: presence flag, then the value
        if (count == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(count)
        }
        // A null list writes only 0, while an empty list writes 1 and then size 0, so the two
        // cases stay distinct after reading.
        if (items == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(items.size)
            for (item in items) {
                out.writeParcelable(item, flags)
            }
        }
    }

    override fun toString(): String = "StoriesSituationalRepliedUsersDto(count=$count, items=$items)"

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SituationalRepliedUsersDto> = SituationalRepliedUsersCreator()
    }

    class SituationalRepliedUsersCreator : Parcelable.Creator<SituationalRepliedUsersDto> {
        override fun createFromParcel(parcel: Parcel): SituationalRepliedUsersDto {
            // The count's flag and value are consumed before the list flag; reading in another
            // order would treat the count's value as the list flag.
            val count = if (parcel.readInt() == 0) null else parcel.readInt()
            var items: ArrayList<UserId>? = null
            if (parcel.readInt() != 0) {
                val size = parcel.readInt()
                items = ArrayList(size)
                for (i in 0 until size) {
                    // The !! throws NullPointerException if a stored entry reads back as null, so
                    // every written item must be non-null, as the list type already requires.
                    items.add(parcel.readParcelable(SituationalRepliedUsersDto::class.java.classLoader)!!)
                }
            }
            return SituationalRepliedUsersDto(
                count = count,
                items = items
            )
        }

        override fun newArray(size: Int): Array<SituationalRepliedUsersDto?> = arrayOfNulls(size)
    }
}
