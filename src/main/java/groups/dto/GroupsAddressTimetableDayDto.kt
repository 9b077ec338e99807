/*
 * Holds one day of an address timetable: open and close times that are always present and an
 * optional break. The parcel layout is closeTime, openTime, then a presence flag and value for
 * each break time, and the Creator reads these back in the same order.
 */
package groups.dto

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class GroupsAddressTimetableDayDto(
    @SerializedName("close_time")
    val closeTime: Int,
    @SerializedName("open_time")
    val openTime: Int,
    @SerializedName("break_close_time")
    val breakCloseTime: Int?,
    @SerializedName("break_open_time")
    val breakOpenTime: Int?
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(closeTime)
        out.writeInt(openTime)
        // breakCloseTime = 30 writes 1 then 30, and null writes only 0, so a day without a break
        // takes two ints fewer.
        if (breakCloseTime == null) out.writeInt(0) else {
            out.writeInt(1)
            out.writeInt(breakCloseTime)
        }
        if (breakOpenTime == null) out.writeInt(0) else {
            out.writeInt(1)
            out.writeInt(breakOpenTime)
        }
    }

    class Creator : Parcelable.Creator<GroupsAddressTimetableDayDto> {
        /**
         * The first two reads have no flag because closeTime and openTime are non-nullable; their
         * order must match writeToParcel.
         */
        override fun createFromParcel(parcel: Parcel): GroupsAddressTimetableDayDto =
            GroupsAddressTimetableDayDto(
                parcel.readInt(),
                parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt()
            )

        override fun newArray(size: Int): Array<GroupsAddressTimetableDayDto?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GroupsAddressTimetableDayDto> = Creator()
    }
}
