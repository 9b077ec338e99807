/*
 * Wraps an optional newsfeed page-size block for Gson and parcels it by delegation. A presence int
 * comes before the nested object, and the private parcel constructor reads that flag before
 * passing the same parcel to the nested creator, which consumes exactly what the nested
 * writeToParcel wrote.
 */
package account.dto

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class AccountInfoPageSizeDto(
    @SerializedName("newsfeed")
    private val newsfeed: AccountInfoPageSizeNewsfeedDto? = null
) : Parcelable {
    private constructor(parcel: Parcel) : this(
        newsfeed = if (parcel.readInt() == 0) null else AccountInfoPageSizeNewsfeedDto.CREATOR.createFromParcel(parcel)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (newsfeed == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The nested fields follow the flag inline in this same parcel.
            newsfeed.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AccountInfoPageSizeDto?> {
        override fun createFromParcel(parcel: Parcel): AccountInfoPageSizeDto {
            return AccountInfoPageSizeDto(parcel)
        }

        override fun newArray(size: Int): Array<AccountInfoPageSizeDto?> {
            return arrayOfNulls(size)
        }
    }
}
