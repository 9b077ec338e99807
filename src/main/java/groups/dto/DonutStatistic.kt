/*
 * Holds one statistic entry, read from JSON through the Gson field names and carried between
 * Android components as a Parcelable. writeToParcel and CREATOR.createFromParcel must handle the
 * fields in the same order, with the same presence flags for nullable values, because the parcel
 * holds no field names.
 */
package groups.dto

import android.os.Parcel
import android.os.Parcelable
import app.cover.LinkButtonAction
import com.vk.api.generated.groups.dto.GroupsGroupDonutStatisticIconDto
import com.google.gson.annotations.SerializedName

data class DonutStatistic(
    @SerializedName("description")
    val description: String,
    @SerializedName("icon")
    val icon: GroupsGroupDonutStatisticIconDto,
    @SerializedName("show_friends")
    val showFriends: Boolean? = null,
    @SerializedName("action")
    val action: LinkButtonAction? = null,
    @SerializedName("track_code")
    val trackCode: String? = null,
    @SerializedName("value")
    val value: Int? = null,
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun toString(): String {
        return "GroupsGroupDonutStatisticDto(description=" + description + ", icon=" + icon + ", showFriends=" +
            showFriends + ", action=" + action + ", trackCode=" + trackCode + ", value=" + value + ")"
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(description)
        // The icon is written inline by its own writeToParcel with no flag, so it is always
        // present and is read back by its CREATOR at the same position.
        icon.writeToParcel(out, flags)
        // Nullable values are preceded by a presence flag: 0 for null, 1 for a value
        if (showFriends == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            // Example: showFriends false writes 1 then 0, while null writes only a single 0.
            out.writeInt(if (showFriends) 1 else 0)
        }
        if (action == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            action.writeToParcel(out, flags)
        }
        // trackCode needs no flag since writeString records null itself.
        out.writeString(trackCode)
        if (value == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(value)
        }
    }

    companion object {

        /**
         * JvmField exposes CREATOR as the static field that the Android Parcelable machinery looks
         * up.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<DonutStatistic> =
            object : Parcelable.Creator<DonutStatistic> {
                override fun createFromParcel(parcel: Parcel): DonutStatistic {
                    // Kotlin evaluates these arguments left to right, so the reads follow the
                    // write order; readString()!! throws if a null description was read.
                    return DonutStatistic(
                        parcel.readString()!!,
                        GroupsGroupDonutStatisticIconDto.CREATOR.createFromParcel(parcel),
                        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                        if (parcel.readInt() == 0) null else LinkButtonAction.CREATOR.createFromParcel(parcel),
                        parcel.readString(),
                        if (parcel.readInt() == 0) null else parcel.readInt(),
                    )
                }

                override fun newArray(size: Int): Array<DonutStatistic?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
