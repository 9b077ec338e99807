/*
 * Carries an optional count and an optional list of UserId values, with names mapped for Gson, and
 * passes them through an Android Parcel. Each field is written after a marker int, 0 for null and
 * 1 for present, so null and empty stay distinct. createFromParcel reads the markers and values in
 * exactly the order writeToParcel writes them.
 */
package app.friends

import com.google.gson.annotations.SerializedName
import android.os.Parcel
import android.os.Parcelable
import com.vk.dto.common.id.UserId

data class FriendsRequestsMutual(
    @SerializedName("count")
    private val count: Int? = null,
    @SerializedName("users")
    private val users: List<UserId>? = null,
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun toString(): String = "FriendsRequestsMutualDto(count=$count, users=$users)"

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        // A zero marker stands for a missing value
        if (count == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(count)
        }
        if (users == null) {
            writeInt(0)
        } else {
            writeInt(1)
            // The size goes before the elements so the reader can size its list and loop that many
            // times.
            writeInt(users.size)
            users.forEach { writeParcelable(it, flags) }
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FriendsRequestsMutual> = object :
            Parcelable.Creator<FriendsRequestsMutual> {
            @Suppress("UNCHECKED_CAST")
            override fun createFromParcel(parcel: Parcel): FriendsRequestsMutual {
                // The second readInt runs only when the marker is non-zero, which matches the
                // write being skipped for a null count.
                val count = if (parcel.readInt() == 0) null else parcel.readInt()
                val users = if (parcel.readInt() == 0) {
                    null
                } else {
                    val size = parcel.readInt()
                    val list = ArrayList<UserId?>(size)
                    repeat(size) {
                        list.add(parcel.readParcelable(FriendsRequestsMutual::class.java.classLoader))
                    }
                    list
                }
                // The unchecked cast turns the list of nullable elements into List<UserId>?
                // without checking any element.
                return FriendsRequestsMutual(count, users as List<UserId>?)
            }

            override fun newArray(size: Int): Array<FriendsRequestsMutual?> = arrayOfNulls(size)
        }
    }
}
