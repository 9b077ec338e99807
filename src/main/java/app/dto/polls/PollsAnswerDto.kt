package app.dto.polls

import com.google.gson.annotations.SerializedName as b_2
import android.os.Parcel
import android.os.Parcelable

data class PollsAnswerDto(
    @b_2("id")
    private val id: Long,
    @b_2("rate")
    private val rate: Float,
    @b_2("text")
    private val text: String,
    @b_2("votes")
    private val votes: Int,
    @b_2("answer")
    private val answer: PollsAnswerDto?,
    @b_2("users")
    private val users: PollUsersDto?
) : Parcelable {

    /**
     * Fields are read in exactly the order writeToParcel writes them; changing one side alone
     * misreads everything after that point.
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
