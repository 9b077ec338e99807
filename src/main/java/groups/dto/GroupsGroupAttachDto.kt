/*
 * Describes a group attachment with an id, a size, a text, a status and a favourite flag, all
 * required, for Gson decoding and Android parcelling. The parcel stores id, text, status, size and
 * isFavorite, an order that differs from the constructor. The creator reads in that same order and
 * passes the values by name. equals, hashCode and toString use all five fields.
 */
package groups.dto

import android.os.Parcel
import android.os.Parcelable

public data class GroupsGroupAttachDto(
    @com.google.gson.annotations.SerializedName("id")
    private val id: Int,
    @com.google.gson.annotations.SerializedName("size")
    private val size: Int,
    @com.google.gson.annotations.SerializedName("text")
    private val text: String,
    @com.google.gson.annotations.SerializedName("status")
    private val status: String,
    @com.google.gson.annotations.SerializedName("is_favorite")
    private val isFavorite: Boolean,
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GroupsGroupAttachDto) return false

        if (id != other.id) return false
        if (text != other.text) return false
        if (status != other.status) return false
        if (size != other.size) return false
        if (isFavorite != other.isFavorite) return false

        return true
    }

    override fun hashCode(): Int {
        // No null checks are needed because all five properties have non-null types. Each hash is
        // folded in with the factor 31 in the order id, text, status, size, isFavorite.
        var result = id.hashCode()
        result = 31 * result + text.hashCode()
        result = 31 * result + status.hashCode()
        result = 31 * result + size.hashCode()
        result = 31 * result + isFavorite.hashCode()
        return result
    }

    override fun toString(): String {
        val sb = StringBuilder("GroupsGroupAttachDto(")
        sb.append("id=")
        sb.append("$id")
        sb.append(", ")
        sb.append("text=")
        sb.append("$text")
        sb.append(", ")
        sb.append("status=")
        sb.append("$status")
        sb.append(", ")
        sb.append("size=")
        sb.append("$size")
        sb.append(", ")
        sb.append("isFavorite=")
        sb.append("$isFavorite")
        sb.append(")")
        return sb.toString()
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // No presence flags are written, since none of the fields can be null. Each Int takes one
        // int slot and each String one string entry.
        dest.writeInt(id)
        dest.writeString(text)
        dest.writeString(status)
        dest.writeInt(size)
        dest.writeInt(if (isFavorite) 1 else 0)
    }

    public companion object {
        @JvmField
        public val CREATOR: Parcelable.Creator<GroupsGroupAttachDto> = object :
            Parcelable.Creator<GroupsGroupAttachDto> {
            override fun createFromParcel(source: Parcel): GroupsGroupAttachDto = with(source) {
                val id = readInt()
                // The !! turns the nullable result of readString into the required String and
                // throws if the slot held null. The writer above never produces null for these
                // fields.
                val text = readString()!!
                val status = readString()!!
                // size is read after the two strings because it was written after them, not where
                // it sits in the constructor.
                val size = readInt()
                val isFavorite = readInt() != 0
                GroupsGroupAttachDto(
                  id = id,
                  size = size,
                  text = text,
                  status = status,
                  isFavorite = isFavorite
                )
            }

            override fun newArray(size: Int): Array<GroupsGroupAttachDto?> = arrayOfNulls(size)
        }
    }
}
