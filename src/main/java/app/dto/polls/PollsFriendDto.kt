/*
 * Holds one friend's `UserId` for Gson mapping and parcels it with `writeParcelable`. The Parcel
 * constructor reads it back with this class's class loader, in the same single-field order.
 */
package app.dto.polls

import com.google.gson.annotations.SerializedName
import android.os.Parcel
import android.os.Parcelable
import com.vk.dto.common.id.UserId

data class PollsFriendDto(
    @SerializedName("id")
    private val id: UserId
) : Parcelable {

    constructor(parcel: Parcel) : this(
        parcel.readParcelable<UserId>(PollsFriendDto::class.java.classLoader)!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(id, flags)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<PollsFriendDto> {
        override fun createFromParcel(parcel: Parcel): PollsFriendDto {
            return PollsFriendDto(parcel)
        }

        override fun newArray(size: Int): Array<PollsFriendDto?> {
            return arrayOfNulls(size)
        }
    }
}
