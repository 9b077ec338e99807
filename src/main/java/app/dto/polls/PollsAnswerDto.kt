/*
 * Maps a poll answer from JSON through Gson field names and flattens it into a Parcel by hand.
 * `writeToParcel` and the Parcel constructor must keep the same order: id, rate, text, votes, then
 * `answer` and `users`, each after an int presence flag. The nested `answer` is the same type, so
 * it is written and read recursively through this class's CREATOR.
 */
package app.dto.polls

import com.google.gson.annotations.SerializedName
import android.os.Parcel
import android.os.Parcelable

data class PollsAnswerDto(
    @SerializedName("id")
    private val id: Long,
    @SerializedName("rate")
    private val rate: Float,
    @SerializedName("text")
    private val text: String,
    @SerializedName("votes")
    private val votes: Int,
    @SerializedName("answer")
    private val answer: PollsAnswerDto?,
    @SerializedName("users")
    private val users: PollUsersDto?
) : Parcelable {

    /**
     * `text!!` throws if a null string was read back. A flag of 0 yields null for either nested
     * field, and any other flag reads the nested object that follows.
     */
    constructor(parcel: Parcel) : this(
        parcel.readLong(),
        parcel.readFloat(),
        parcel.readString()!!,
        parcel.readInt(),
        if (parcel.readInt() == 0) null else CREATOR.createFromParcel(parcel),
        if (parcel.readInt() != 0) PollUsersDto.CREATOR.createFromParcel(parcel) else null
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeFloat(rate)
        parcel.writeString(text)
        parcel.writeInt(votes)
        // nested objects are written inline after a presence flag
        if (answer == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            answer.writeToParcel(parcel, flags)
        }
        if (users == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            users.writeToParcel(parcel, flags)
        }
    }

    /**
     * Zero means the parcel carries no file descriptors.
     */
    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<PollsAnswerDto> {
        override fun createFromParcel(parcel: Parcel): PollsAnswerDto {
            return PollsAnswerDto(parcel)
        }

        override fun newArray(size: Int): Array<PollsAnswerDto?> {
            return arrayOfNulls(size)
        }
    }
}
