/*
 * Holds one reaction id and its count, filled from JSON by Gson and passed through a Parcel as two
 * ints.
 */
package app.api.likes

import com.google.gson.annotations.SerializedName
import android.os.Parcel
import android.os.Parcelable

data class LikesItemReactionDto(
    @SerializedName("id")
    private val id: Int,
    @SerializedName("count")
    private val count: Int
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(id)
        dest.writeInt(count)
    }

    class ReactionItemCreator : Parcelable.Creator<LikesItemReactionDto> {
        override fun createFromParcel(source: Parcel): LikesItemReactionDto {
            // Arguments are evaluated left to right, so the first int read becomes id and the
            // second count, matching the order writeToParcel wrote them.
            return LikesItemReactionDto(source.readInt(), source.readInt())
        }

        override fun newArray(size: Int): Array<LikesItemReactionDto?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LikesItemReactionDto> = ReactionItemCreator()
    }
}
