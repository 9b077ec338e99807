/*
 * Groups two optional section settings, top and recent, and parcels each as a presence flag
 * followed inline by the section's own fields. Reading mirrors writing: the private constructor
 * reads top's flag and section before recent's, so changing either order would misalign every
 * later read.
 */
package account.dto

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class AccountInfoPageSizeNewsfeedDto(
    @SerializedName("top")
    private val top: AccountInfoPageSizeNewsfeedSectionDto? = null,
    @SerializedName("recent")
    private val recent: AccountInfoPageSizeNewsfeedSectionDto? = null
) : Parcelable {
    private constructor(parcel: Parcel) : this(
        top = if (parcel.readInt() == 0) null else AccountInfoPageSizeNewsfeedSectionDto.CREATOR.createFromParcel(parcel),
        recent = if (parcel.readInt() == 0) null else AccountInfoPageSizeNewsfeedSectionDto.CREATOR.createFromParcel(parcel)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (top == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            top.writeToParcel(parcel, flags)
        }
        if (recent == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            recent.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AccountInfoPageSizeNewsfeedDto?> {
        override fun createFromParcel(parcel: Parcel): AccountInfoPageSizeNewsfeedDto {
            return AccountInfoPageSizeNewsfeedDto(parcel)
        }

        override fun newArray(size: Int): Array<AccountInfoPageSizeNewsfeedDto?> {
            return arrayOfNulls(size)
        }
    }
}
