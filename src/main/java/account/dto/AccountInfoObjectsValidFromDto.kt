/*
 * Holds two optional counters that Gson reads from JSON and that are carried across Android
 * parcels. Each nullable Int is written as a presence flag (0 absent, 1 present), followed by the
 * value only when present, and the creator reads flags and values back in that same order.
 */
package account.dto

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class AccountInfoObjectsValidFromDto(
    @SerializedName("discover_posts")
    private val discoverPosts: Int? = null,
    @SerializedName("discover_categories")
    private val discoverCategories: Int? = null
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A null field costs one int: discoverPosts = 5 writes 1 then 5, while null writes only 0.
        if (discoverPosts == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(discoverPosts)
        }
        if (discoverCategories == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(discoverCategories)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AccountInfoObjectsValidFromDto?> {
        override fun createFromParcel(parcel: Parcel): AccountInfoObjectsValidFromDto {
            return AccountInfoObjectsValidFromDto(
                discoverPosts = if (parcel.readInt() == 0) null else parcel.readInt().toInt(),
                discoverCategories = if (parcel.readInt() == 0) null else parcel.readInt().toInt()
            )
        }

        override fun newArray(size: Int): Array<AccountInfoObjectsValidFromDto?> {
            return arrayOfNulls(size)
        }
    }
}
