/*
 * Keeps one group contact entry: a user id, a description, a phone and an email, all optional, for
 * Gson decoding and Android parcelling. writeToParcel and the creator handle the four fields in
 * constructor order. equals, hashCode and toString cover the same four fields.
 */
package groups.dto

import android.os.Parcel
import android.os.Parcelable
import com.vk.dto.common.id.UserId

/**
 * @param userId - User ID
 * @param desc - Description
 * @param phone - Phone
 * @param email - Email
 */
public data class GroupsContactsItemDto(
    @com.google.gson.annotations.SerializedName("user_id")
    private val userId: UserId? = null,
    @com.google.gson.annotations.SerializedName("desc")
    private val desc: String? = null,
    @com.google.gson.annotations.SerializedName("phone")
    private val phone: String? = null,
    @com.google.gson.annotations.SerializedName("email")
    private val email: String? = null,
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GroupsContactsItemDto) return false

        if (userId != other.userId) return false
        if (desc != other.desc) return false
        if (phone != other.phone) return false
        if (email != other.email) return false

        return true
    }

    override fun hashCode(): Int {
        // With every field null, each step adds 0 and the hash is 0.
        var result = userId?.hashCode() ?: 0
        result = 31 * result + (desc?.hashCode() ?: 0)
        result = 31 * result + (phone?.hashCode() ?: 0)
        result = 31 * result + (email?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        val sb = StringBuilder("GroupsContactsItemDto(")
        sb.append("userId=")
        sb.append("$userId")
        sb.append(", ")
        sb.append("desc=")
        sb.append("$desc")
        sb.append(", ")
        sb.append("phone=")
        sb.append("$phone")
        sb.append(", ")
        sb.append("email=")
        sb.append("$email")
        sb.append(")")
        return sb.toString()
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The user id goes through Parcel's general Parcelable support, which stores the object's
        // class name with its data and handles null itself, so no presence flag is written here.
        dest.writeParcelable(userId, flags)
        // The strings need no flag because writeString records null directly and readString
        // returns it.
        dest.writeString(desc)
        dest.writeString(phone)
        dest.writeString(email)
    }

    public companion object {
        /**
         * Kept as a static field because Android looks up a public static CREATOR on Parcelable
         * classes.
         */
        @JvmField
        public val CREATOR: Parcelable.Creator<GroupsContactsItemDto> = object :
            Parcelable.Creator<GroupsContactsItemDto> {
            override fun createFromParcel(source: Parcel): GroupsContactsItemDto = with(source) {
                // This class's loader is passed so the stored UserId class can be found when the
                // object is rebuilt. The user id is read first because it was written first.
                val userId = readParcelable<UserId>(GroupsContactsItemDto::class.java.classLoader)
                val desc = readString()
                val phone = readString()
                val email = readString()
                GroupsContactsItemDto(
                  userId = userId,
                  desc = desc,
                  phone = phone,
                  email = email
                )
            }

            override fun newArray(size: Int): Array<GroupsContactsItemDto?> = arrayOfNulls(size)
        }
    }
}
