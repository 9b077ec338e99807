/*
 * Holds a friends response whose fields are mapped by Gson names, and carries it between Android
 * components as a Parcel. writeToParcel and CREATOR.createFromParcel must keep the same field
 * order: count first, then items as a size followed by each element, then a presence marker and,
 * when present, profiles in the same size-plus-elements form. Both lists are read back through the
 * shared readUsers helper.
 */
package app.friends

import com.google.gson.annotations.SerializedName
import android.os.Parcel
import android.os.Parcelable
import com.vk.api.generated.users.dto.UsersUserFullDto

data class FriendsGetFieldsResponse(
    @SerializedName("count")
    private val count: Int,
    @SerializedName("items")
    val items: List<UsersUserFullDto>,
    @SerializedName("profiles")
    private val profiles: List<UsersUserFullDto>? = null,
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun toString(): String =
        "FriendsGetFieldsResponseDto(count=$count, items=$items, profiles=$profiles)"

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeInt(count)
        // The length goes first so readUsers knows how many elements to read back.
        writeInt(items.size)
        items.forEach { writeParcelable(it, flags) }
        // A zero marker stands for a missing list
        if (profiles == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(profiles.size)
            profiles.forEach { writeParcelable(it, flags) }
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FriendsGetFieldsResponse> = object :
            Parcelable.Creator<FriendsGetFieldsResponse> {
            override fun createFromParcel(parcel: Parcel): FriendsGetFieldsResponse {
                val count = parcel.readInt()
                val items = readUsers(parcel)
                // Reads the marker written by writeToParcel. A zero restores a null profiles list,
                // not an empty one.
                val profiles = if (parcel.readInt() == 0) null else readUsers(parcel)
                return FriendsGetFieldsResponse(count, items, profiles)
            }

            @Suppress("UNCHECKED_CAST")
            private fun readUsers(parcel: Parcel): List<UsersUserFullDto> {
                val size = parcel.readInt()
                // The list holds nullable elements because readParcelable can return null. The
                // cast on return does not check the elements.
                val list = ArrayList<UsersUserFullDto?>(size)
                repeat(size) {
                    // Uses this class's class loader so the element class can be resolved while
                    // unparcelling.
                    list.add(parcel.readParcelable(FriendsGetFieldsResponse::class.java.classLoader))
                }
                return list as List<UsersUserFullDto>
            }

            override fun newArray(size: Int): Array<FriendsGetFieldsResponse?> = arrayOfNulls(size)
        }
    }
}
