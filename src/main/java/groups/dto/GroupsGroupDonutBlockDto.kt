/*
 * Wraps an optional group donut subscriptions object so Gson can decode it and Android parcels can
 * carry it. Equality, hash and text form all come from that one field.
 */
package groups.dto

import android.os.Parcel
import android.os.Parcelable

public data class GroupsGroupDonutBlockDto(
    @com.google.gson.annotations.SerializedName("subscriptions")
    private val subscriptions: GroupDonutSubscriptions? = null,
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GroupsGroupDonutBlockDto) return false

        if (subscriptions != other.subscriptions) return false

        return true
    }

    /**
     * A missing subscriptions object hashes to 0, and a present one uses its own hash.
     */
    override fun hashCode(): Int = subscriptions?.hashCode() ?: 0

    override fun toString(): String = "GroupsGroupDonutBlockDto(subscriptions=$subscriptions)"

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // A 0 flag marks a missing value. Otherwise 1 is written, followed by the object's own
        // data.
        if(subscriptions == null) {
            dest.writeInt(0)
        }
        else {
            dest.writeInt(1)
            subscriptions.writeToParcel(dest, flags)
        }
    }

    public companion object {
        @JvmField
        public val CREATOR: Parcelable.Creator<GroupsGroupDonutBlockDto> = object :
            Parcelable.Creator<GroupsGroupDonutBlockDto> {
            override fun createFromParcel(source: Parcel): GroupsGroupDonutBlockDto {
                // The nested creator is called only after a nonzero flag, which mirrors the
                // writer. Its reads must match GroupDonutSubscriptions' writeToParcel.
                val subscriptions = if(source.readInt() == 0) null else GroupDonutSubscriptions.CREATOR.createFromParcel(source)
                return GroupsGroupDonutBlockDto(subscriptions = subscriptions)
            }

            override fun newArray(size: Int): Array<GroupsGroupDonutBlockDto?> = arrayOfNulls(size)
        }
    }
}
