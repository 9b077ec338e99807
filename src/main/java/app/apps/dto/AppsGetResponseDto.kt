/*
 * Represents an apps list response: a count, the app items, and optional profile and group lists.
 * Equality, hashing and printing cover all four fields. writeToParcel writes the count, then the
 * items behind a size prefix, then each optional list as a presence flag followed by its size and
 * elements. createFromParcel reads that same sequence back, using one class loader for every
 * nested parcelable. The count is its own field and is not derived from the items.
 */
package app.apps.dto

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.vk.api.generated.groups.dto.GroupsGroupFullDto
import com.vk.api.generated.users.dto.UsersUserFullDto

class AppsGetResponseDto(
    @SerializedName("count") private val count: Int,
    @SerializedName("items") val items: List<AppDto>,
    @SerializedName("profiles") private val profiles: List<UsersUserFullDto>? = null,
    @SerializedName("groups") private val groups: List<GroupsGroupFullDto>? = null
) : Parcelable {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AppsGetResponseDto) return false

        if (count != other.count) return false
        if (items != other.items) return false
        if (profiles != other.profiles) return false
        if (groups != other.groups) return false

        return true
    }

    override fun hashCode(): Int {
        // Starts from the count value itself rather than its hash, then folds in items and the
        // optional lists, with null contributing 0.
        var result = count
        result = 31 * result + items.hashCode()
        result = 31 * result + (profiles?.hashCode() ?: 0)
        result = 31 * result + (groups?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "AppsGetResponseDto(" +
                "count=$count, " +
                "items=$items, " +
                "profiles=$profiles, " +
                "groups=$groups" +
                ")"
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(count)
        // items cannot be null, so it gets only a size prefix and no presence flag.
        out.writeInt(items.size)
        for (item in items) {
            out.writeParcelable(item, flags)
        }
        // optional lists: presence flag, then size and elements
        if (profiles == null) {
            out.writeInt(0)
        } else {
            // Example: a profiles list of three writes 1, 3, then three parcelables, and groups
            // follows with its own flag, so a null groups adds a single 0.
            out.writeInt(1)
            out.writeInt(profiles.size)
            for (profile in profiles) {
                out.writeParcelable(profile, flags)
            }
        }
        if (groups == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(groups.size)
            for (group in groups) {
                out.writeParcelable(group, flags)
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<AppsGetResponseDto> {
        @Suppress("UNCHECKED_CAST")
        override fun createFromParcel(parcel: Parcel): AppsGetResponseDto {
            // Fetched once and reused for every readParcelable call, which needs it to resolve the
            // class names that writeParcelable recorded.
            val classLoader = AppsGetResponseDto::class.java.classLoader
            val count = parcel.readInt()
            val itemsSize = parcel.readInt()
            // The nullable element types here and below match readParcelable's return type; the
            // lists are cast to their non-null types when the response is built.
            val items = ArrayList<AppDto?>(itemsSize)
            for (i in 0 until itemsSize) {
                items.add(parcel.readParcelable<AppDto>(classLoader))
            }
            // A flag of 0 means the list was null when written, so no size or elements follow and
            // reading moves straight on to the groups flag.
            val profiles = if (parcel.readInt() == 0) {
                null
            } else {
                val size = parcel.readInt()
                val list = ArrayList<UsersUserFullDto?>(size)
                for (i in 0 until size) {
                    list.add(parcel.readParcelable<UsersUserFullDto>(classLoader))
                }
                list
            }
            val groups = if (parcel.readInt() == 0) {
                null
            } else {
                val size = parcel.readInt()
                val list = ArrayList<GroupsGroupFullDto?>(size)
                for (i in 0 until size) {
                    list.add(parcel.readParcelable<GroupsGroupFullDto>(classLoader))
                }
                list
            }
            return AppsGetResponseDto(
                count = count,
                items = items as List<AppDto>,
                profiles = profiles as List<UsersUserFullDto>?,
                groups = groups as List<GroupsGroupFullDto>?
            )
        }

        override fun newArray(size: Int) = arrayOfNulls<AppsGetResponseDto>(size)
    }
}
