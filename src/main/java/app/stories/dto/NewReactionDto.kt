/*
 * Holds one story reaction, made of a user and a reaction id that are both optional. writeToParcel
 * flattens it into a Parcel and NewReactionCreator restores it, reading the fields in the same
 * order.
 */
package app.stories.dto

import android.os.Parcel
import android.os.Parcelable

import com.vk.dto.common.id.UserId

import com.google.gson.annotations.SerializedName

/**
 * New reaction to a story
 *
 * @param userId - user who placed the reaction
 * @param reactionId - reaction identifier
 */
data class NewReactionDto(
    @SerializedName("user_id")
    private val userId: UserId? = null,
    @SerializedName("reaction_id")
    private val reactionId: Int? = null
) : Parcelable {

    /**
     * The no-argument form yields an instance with both fields null, the same as the defaults.
     */
    constructor(): this(null, null)

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        // The user id is written as a nested Parcelable; writeParcelable accepts null, so a
        // missing user is read back as null.
        out.writeParcelable(userId, flags)
        // Nullable int: presence flag, then the value
        if (reactionId == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(reactionId)
        }
    }

    override fun toString(): String = "StoriesNewReactionDto(userId=$userId, reactionId=$reactionId)"

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<NewReactionDto> = NewReactionCreator()
    }

    class NewReactionCreator : Parcelable.Creator<NewReactionDto> {
        /**
         * The presence flag is read first: 1 followed by 5 gives reactionId 5, while a lone 0
         * gives null.
         */
        override fun createFromParcel(parcel: Parcel) = NewReactionDto(
            userId = parcel.readParcelable(NewReactionDto::class.java.classLoader),
            reactionId = if (parcel.readInt() == 0) null else parcel.readInt()
        )

        override fun newArray(size: Int): Array<NewReactionDto?> = arrayOfNulls(size)
    }
}
