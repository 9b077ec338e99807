/*
 * Holds three channel counters that Gson decodes from JSON and that travel between Android
 * components as a Parcelable. The parcel carries only the three ints, written and read back in the
 * same order.
 */
package account.dto

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class AccountChannelsCounterDto(
    @SerializedName("total_count")
    val totalCount: Int,
    @SerializedName("unmuted_count")
    val unmutedCount: Int,
    @SerializedName("archived_count")
    val archivedCount: Int
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The write order must match the reads in createFromParcel, which fill constructor
        // positions directly; swapping two writes would silently swap those counters, since all
        // three are plain ints.
        dest.writeInt(totalCount)
        dest.writeInt(unmutedCount)
        dest.writeInt(archivedCount)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AccountChannelsCounterDto> = object :
            Parcelable.Creator<AccountChannelsCounterDto> {
            override fun createFromParcel(parcel: Parcel) =
                AccountChannelsCounterDto(parcel.readInt(), parcel.readInt(), parcel.readInt())

            override fun newArray(size: Int) = arrayOfNulls<AccountChannelsCounterDto>(size)
        }
    }
}
