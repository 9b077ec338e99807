/*
 * Holds a catalog page made of a count, a list of items and optional user profiles, all mapped
 * from JSON. Parcelling writes count, then items as a size followed by each item through
 * writeParcelable, then profiles behind a presence flag in the same size-then-entries form.
 * createFromParcel reads back in exactly that sequence and resolves item and profile classes with
 * this class's loader. Equality relies on the lists' own element-by-element equals.
 */
package app.apps.dto

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import users.UserProfile

class CatalogList(
    @SerializedName("count")
    private val count: Int,
    @SerializedName("items")
    private val items: List<CatalogListItem>,
    @SerializedName("profiles")
    private val profiles: List<UserProfile>? = null
):Parcelable{
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // count is stored as a separate value and is not taken from or checked against items.size.
        parcel.writeInt(count)
        // Each item goes through writeParcelable, which records its class. The reader therefore
        // needs a class loader that can resolve CatalogListItem.
        parcel.writeInt(items.size)
        for (item in items) {
            parcel.writeParcelable(item, flags)
        }
        // 0 marks a missing list; otherwise 1, the size and the entries follow
        if (profiles == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(profiles.size)
            for (profile in profiles) {
                parcel.writeParcelable(profile, flags)
            }
        }
    }

    override fun describeContents(): Int = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CatalogList) return false

        if (count != other.count) return false
        if (items != other.items) return false
        if (profiles != other.profiles) return false

        return true
    }

    override fun hashCode(): Int {
        var result = count
        result = 31 * result + items.hashCode()
        result = 31 * result + (profiles?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "AppsCatalogListDto(count=$count, items=$items, profiles=$profiles)"
    }

    companion object CREATOR : Parcelable.Creator<CatalogList> {
        override fun createFromParcel(parcel: Parcel): CatalogList {
            val count = parcel.readInt()
            val itemsSize = parcel.readInt()
            // The size serves as the initial capacity, so an empty items list reads 0 and yields
            // an empty, non-null list.
            val items = ArrayList<CatalogListItem>(itemsSize)
            for (i in 0 until itemsSize) {
                // readParcelable returns null only when a null was written; the !! turns that case
                // into a NullPointerException.
                items.add(parcel.readParcelable<CatalogListItem>(CatalogList::class.java.classLoader)!!)
            }
            val profiles: ArrayList<UserProfile>?
            if (parcel.readInt() == 0) {
                profiles = null
            } else {
                val profilesSize = parcel.readInt()
                val list = ArrayList<UserProfile>(profilesSize)
                for (i in 0 until profilesSize) {
                    list.add(parcel.readParcelable<UserProfile>(CatalogList::class.java.classLoader)!!)
                }
                profiles = list
            }
            return CatalogList(count, items, profiles)
        }

        override fun newArray(size: Int): Array<CatalogList?> {
            return arrayOfNulls(size)
        }
    }
}
