/*
 * Describes a group's chat list: whether it is enabled, how many chats and active chats it has,
 * and four optional permission flags. The data is decoded from JSON by Gson and passed through
 * Android parcels. Only isEnabled and count are required. The other five fields may be null and
 * are encoded behind a presence flag, so null survives the round trip. writeToParcel and
 * createFromParcel must keep the same field order, and equals, hashCode and toString cover all
 * seven fields.
 */
package groups.dto

import android.os.Parcel
import android.os.Parcelable

/**
 * @param isEnabled - Information whether the chat list is enabled
 * @param count - Number of chats
 * @param activityCount - Number of active chats
 * @param canManage - Information whether user can manage chat list
 * @param canCreate - Information whether user can create chats
 * @param canCreateRegularChat - Information whether user can create not donut chats
 * @param canCreateDonutChat - Information whether user can create donut only chats
 */
public data class GroupsChatsStatusDto(
    @com.google.gson.annotations.SerializedName("is_enabled")
    private val isEnabled: Boolean,
    @com.google.gson.annotations.SerializedName("count")
    private val count: Int,
    @com.google.gson.annotations.SerializedName("activity_count")
    private val activityCount: Int? = null,
    @com.google.gson.annotations.SerializedName("can_manage")
    private val canManage: Boolean? = null,
    @com.google.gson.annotations.SerializedName("can_create")
    private val canCreate: Boolean? = null,
    @com.google.gson.annotations.SerializedName("can_create_regular_chat")
    private val canCreateRegularChat: Boolean? = null,
    @com.google.gson.annotations.SerializedName("can_create_donut_chat")
    private val canCreateDonutChat: Boolean? = null,
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GroupsChatsStatusDto) return false

        // Every field takes part in equality, so two statuses that differ only in one permission
        // being null rather than false are not equal.
        if (isEnabled != other.isEnabled) return false
        if (count != other.count) return false
        if (activityCount != other.activityCount) return false
        if (canManage != other.canManage) return false
        if (canCreate != other.canCreate) return false
        if (canCreateRegularChat != other.canCreateRegularChat) return false
        if (canCreateDonutChat != other.canCreateDonutChat) return false

        return true
    }

    override fun hashCode(): Int {
        var result = isEnabled.hashCode()
        // count is an Int, whose hash is its own value, so it is added directly. With isEnabled
        // false (hash 1237) and count 3, this step gives 31 * 1237 + 3 = 38350.
        result = 31 * result + count
        // Each null field adds 0 but still multiplies the running total by 31, so where a null
        // sits changes the result.
        result = 31 * result + (activityCount?.hashCode() ?: 0)
        result = 31 * result + (canManage?.hashCode() ?: 0)
        result = 31 * result + (canCreate?.hashCode() ?: 0)
        result = 31 * result + (canCreateRegularChat?.hashCode() ?: 0)
        result = 31 * result + (canCreateDonutChat?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        val sb = StringBuilder("GroupsChatsStatusDto(")
        sb.append("isEnabled=")
        sb.append("$isEnabled")
        sb.append(", ")
        sb.append("count=")
        sb.append("$count")
        sb.append(", ")
        sb.append("activityCount=")
        sb.append("$activityCount")
        sb.append(", ")
        sb.append("canManage=")
        sb.append("$canManage")
        sb.append(", ")
        sb.append("canCreate=")
        sb.append("$canCreate")
        sb.append(", ")
        sb.append("canCreateRegularChat=")
        sb.append("$canCreateRegularChat")
        sb.append(", ")
        sb.append("canCreateDonutChat=")
        sb.append("$canCreateDonutChat")
        sb.append(")")
        return sb.toString()
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The two required fields go first and carry no flags: isEnabled as 1 or 0, then count as
        // it is.
        dest.writeInt(if (isEnabled) 1 else 0)
        dest.writeInt(count)
        if(activityCount == null) {
            dest.writeInt(0)
        }
        else {
            dest.writeInt(1)
            dest.writeInt(activityCount)
        }
        // A nullable Boolean takes two ints, a presence flag and then 1 or 0. So canManage false
        // is written as 1, 0; true as 1, 1; and null as a single 0. Without the flag, null and
        // false could not be told apart.
        if(canManage == null) {
            dest.writeInt(0)
        }
        else {
            dest.writeInt(1)
            dest.writeInt(if (canManage) 1 else 0)
        }
        if(canCreate == null) {
            dest.writeInt(0)
        }
        else {
            dest.writeInt(1)
            dest.writeInt(if (canCreate) 1 else 0)
        }
        if(canCreateRegularChat == null) {
            dest.writeInt(0)
        }
        else {
            dest.writeInt(1)
            dest.writeInt(if (canCreateRegularChat) 1 else 0)
        }
        if(canCreateDonutChat == null) {
            dest.writeInt(0)
        }
        else {
            dest.writeInt(1)
            dest.writeInt(if (canCreateDonutChat) 1 else 0)
        }
    }

    public companion object {
        @JvmField
        public val CREATOR: Parcelable.Creator<GroupsChatsStatusDto> = object :
            Parcelable.Creator<GroupsChatsStatusDto> {
            override fun createFromParcel(source: Parcel): GroupsChatsStatusDto = with(source) {
                // Reads follow the write order exactly: isEnabled, count, then the five flagged
                // fields. Swapping any two lines would assign values to the wrong properties.
                val isEnabled = readInt() != 0
                val count = readInt()
                val activityCount = if(readInt() == 0) null else readInt()
                // When the flag is 0, the second int is never read. A null field therefore takes
                // one slot and a present one takes two.
                val canManage = if(readInt() == 0) null else readInt() != 0
                val canCreate = if(readInt() == 0) null else readInt() != 0
                val canCreateRegularChat = if(readInt() == 0) null else readInt() != 0
                val canCreateDonutChat = if(readInt() == 0) null else readInt() != 0
                GroupsChatsStatusDto(
                  isEnabled = isEnabled,
                  count = count,
                  activityCount = activityCount,
                  canManage = canManage,
                  canCreate = canCreate,
                  canCreateRegularChat = canCreateRegularChat,
                  canCreateDonutChat = canCreateDonutChat
                )
            }

            // Lets the framework allocate a typed array of empty slots when it reads arrays of
            // this type.
            override fun newArray(size: Int): Array<GroupsChatsStatusDto?> = arrayOfNulls(size)
        }
    }
}
