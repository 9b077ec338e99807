/*
 * Holds an invite response: how many invites were sent, a text and the ids not sent, all optional.
 * equals, hashCode and toString cover the three fields. For Parcel transfer, text is written
 * first, then the id list and the sent count, each behind a presence flag, and they are read back
 * in that same order.
 */
package app.apps.dto

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class AppsInviteMultipleFriendResponseDto(
    @SerializedName("sent_count") val sentCount: Int? = null,
    @SerializedName("text") private val text: String? = null,
    @SerializedName("not_sent_ids") private val notSentIds: List<Int>? = null
) : Parcelable {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AppsInviteMultipleFriendResponseDto) return false

        if (text != other.text) return false
        if (notSentIds != other.notSentIds) return false
        if (sentCount != other.sentCount) return false

        return true
    }

    override fun hashCode(): Int {
        var result = text?.hashCode() ?: 0
        result = 31 * result + (notSentIds?.hashCode() ?: 0)
        // A null sentCount adds 0, the same as a count of 0; this only affects hashing, because
        // equals still tells the two apart.
        result = 31 * result + (sentCount ?: 0)
        return result
    }

    override fun toString(): String {
        return "AppsInviteMultipleFriendResponseDto(" +
                "text=$text, " +
                "notSentIds=$notSentIds, " +
                "sentCount=$sentCount" +
                ")"
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(text)
        // nullable values are preceded by a presence flag
        if (notSentIds == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            // Example: ids [5, 9] are written as 1, 2, 5, 9, while a null list is just 0.
            out.writeInt(notSentIds.size)
            for (id in notSentIds) {
                out.writeInt(id)
            }
        }
        // The flag separates null from a real count of 0, which a single int could not express.
        if (sentCount == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(sentCount)
        }
    }

    companion object CREATOR : Parcelable.Creator<AppsInviteMultipleFriendResponseDto> {
        override fun createFromParcel(parcel: Parcel): AppsInviteMultipleFriendResponseDto {
            val text = parcel.readString()
            val notSentIds = if (parcel.readInt() == 0) {
                null
            } else {
                val size = parcel.readInt()
                val list = ArrayList<Int>(size)
                for (i in 0 until size) {
                    list.add(parcel.readInt())
                }
                list
            }
            // Reads the flag first and takes the next int as the count only when the flag is
            // nonzero; otherwise nothing more is read.
            val sentCount = if (parcel.readInt() != 0) parcel.readInt() else null
            return AppsInviteMultipleFriendResponseDto(
                sentCount = sentCount,
                text = text,
                notSentIds = notSentIds
            )
        }

        override fun newArray(size: Int) = arrayOfNulls<AppsInviteMultipleFriendResponseDto>(size)
    }
}
