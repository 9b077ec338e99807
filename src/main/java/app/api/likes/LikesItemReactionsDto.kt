/*
 * Holds a list of reactions, a total count and an optional user reaction, filled by Gson, and
 * flattens them into a Parcel that CREATOR reads back in the same order.
 */
package app.api.likes

import com.google.gson.annotations.SerializedName
import android.os.Parcel
import android.os.Parcelable

data class LikesItemReactionsDto(
    @SerializedName("items")
    private val items: List<LikesItemReactionDto>,
    @SerializedName("count")
    private val count: Int,
    @SerializedName("user_reaction")
    private val userReaction: Int?
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Two items and no user reaction write: 2, id, count, id, count, total count, 0.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(items.size)
        for (item in items) {
            item.writeToParcel(dest, flags)
        }
        dest.writeInt(count)
        if (userReaction == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(userReaction)
        }
    }

    class LikesReactionsCreator : Parcelable.Creator<LikesItemReactionsDto> {
        override fun createFromParcel(source: Parcel): LikesItemReactionsDto {
            val size = source.readInt()
            val items = ArrayList<LikesItemReactionDto>(size)
            var i = 0
            // A size of zero adds nothing, and exactly as many items are read as were written.
            while (i != size) {
                items.add(LikesItemReactionDto.CREATOR.createFromParcel(source))
                i++
            }

            val count: Int = source.readInt()
            // A 0 flag means null, and no further int is read.
            val userReaction: Int? = if (source.readInt() == 0) null else source.readInt()
            return LikesItemReactionsDto(items, count, userReaction)
        }

        override fun newArray(size: Int): Array<LikesItemReactionsDto?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LikesItemReactionsDto> = LikesReactionsCreator()
    }
}
