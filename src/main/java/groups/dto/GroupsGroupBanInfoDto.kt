/*
 * Records a ban in a group: an optional comment, an optional end date held as an Int, and an
 * optional reason, decoded by Gson and carried in Android parcels. The comment string stores its
 * own null, while endDate and reason each get a 0 or 1 flag. The creator reads the three fields in
 * the same order they are written. equals, hashCode and toString cover all three.
 */
package groups.dto

import android.os.Parcel
import android.os.Parcelable
import com.vk.api.generated.groups.dto.GroupsBanInfoReasonDto

/**
 * @param comment - Ban comment.
 * @param endDate - Date when the ban will expire.
 * @param reason - Reason for the user ban.
 */
public data class GroupsGroupBanInfoDto(
    @com.google.gson.annotations.SerializedName("comment")
    private val comment: String? = null,
    @com.google.gson.annotations.SerializedName("end_date")
    private val endDate: Int? = null,
    @com.google.gson.annotations.SerializedName("reason")
    private val reason: GroupsBanInfoReasonDto? = null,
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GroupsGroupBanInfoDto) return false

        if (comment != other.comment) return false
        if (endDate != other.endDate) return false
        if (reason != other.reason) return false

       return true
    }

    override fun hashCode(): Int {
        // With all three fields null, every step adds 0 and the hash is 0.
        var result = comment?.hashCode() ?: 0
        result = 31 * result + (endDate?.hashCode() ?: 0)
        result = 31 * result + (reason?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        val sb = StringBuilder("GroupsGroupBanInfoDto(")
        sb.append("comment=")
        sb.append("$comment")
        sb.append(", ")
        sb.append("endDate=")
        sb.append("$endDate")
        sb.append(", ")
        sb.append("reason=")
        sb.append("$reason")
        sb.append(")")
        return sb.toString()
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // No flag precedes the comment because writeString can hold null itself.
        dest.writeString(comment)
        if(endDate == null) {
            dest.writeInt(0)
        }
        else {
            dest.writeInt(1)
            // A present endDate is written as 1 then its value, and an absent one as a single 0.
            // So an endDate of 0 stays distinct from a missing one.
            dest.writeInt(endDate)
        }
        if(reason == null) {
            dest.writeInt(0)
        }
        else {
            dest.writeInt(1)
            // The reason appends its own data after the flag, and GroupsBanInfoReasonDto.CREATOR
            // must read exactly that much, since anything after this object starts right where it
            // ends.
            reason.writeToParcel(dest, flags)
        }
    }

    public companion object {
        @JvmField
        public val CREATOR: Parcelable.Creator<GroupsGroupBanInfoDto> = object :
            Parcelable.Creator<GroupsGroupBanInfoDto> {
            override fun createFromParcel(source: Parcel): GroupsGroupBanInfoDto = with(source) {
                val comment = readString()
                // The presence flag is consumed first, and the value is read only when the flag is
                // nonzero.
                val endDate = if(readInt() == 0) null else readInt()
                val reason = if(readInt() == 0) null else GroupsBanInfoReasonDto.CREATOR.createFromParcel(this)
                GroupsGroupBanInfoDto(
                  comment = comment,
                  endDate = endDate,
                  reason = reason
                )
            }

            override fun newArray(size: Int): Array<GroupsGroupBanInfoDto?> = arrayOfNulls(size)
        }
    }
}
