/*
 * Carries a catalog collection of game entries, with its header, count and optional track code,
 * and supports value equality, printing and transfer through an Android Parcel. writeToParcel
 * writes the fields in a fixed sequence, and CREATOR.createFromParcel reads them back in exactly
 * that sequence. Both hand the header and each game item to those types' own Parcelable code. The
 * count field is stored on its own and is not checked against items.size.
 */
package app.apps.dto

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class AppsGamesCatalogCollectionDto(
    @SerializedName("id") private val id: String,
    @SerializedName("header") private val header: AppsMiniappsCatalogItemHeaderDto,
    @SerializedName("count") private val count: Int,
    @SerializedName("items") private val items: List<AppsMiniappsCatalogGameDto>,
    @SerializedName("trackcode") private val trackcode: String?
) : Parcelable {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AppsGamesCatalogCollectionDto) return false

        if (id != other.id) return false
        if (header != other.header) return false
        if (count != other.count) return false
        if (items != other.items) return false
        if (trackcode != other.trackcode) return false

        return true
    }

    /**
     * Folds the hashes of the same fields that equals compares, using a multiplier of 31, so equal
     * collections get equal hashes; a null trackcode contributes 0.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + header.hashCode()
        result = 31 * result + count
        result = 31 * result + items.hashCode()
        result = 31 * result + (trackcode?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "AppsGamesCatalogCollectionDto(" +
                "id=$id, " +
                "header=$header, " +
                "count=$count, " +
                "items=$items, " +
                "trackcode=$trackcode" +
                ")"
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        header.writeToParcel(out, flags)
        out.writeInt(count)
        // The item total goes in before the items so the reader knows how many nested records to
        // consume; this is items.size, not the count field written just above.
        out.writeInt(items.size)
        for (item in items) {
            item.writeToParcel(out, flags)
        }
        out.writeString(trackcode)
    }

    companion object CREATOR : Parcelable.Creator<AppsGamesCatalogCollectionDto> {
        override fun createFromParcel(parcel: Parcel): AppsGamesCatalogCollectionDto {
            // Reads must mirror writeToParcel's order: id, header, count, list size, items,
            // trackcode. The !! relies on id having been written non-null, since the constructor
            // requires it.
            val id = parcel.readString()!!
            val header = AppsMiniappsCatalogItemHeaderDto.CREATOR.createFromParcel(parcel)
            val count = parcel.readInt()
            val itemsSize = parcel.readInt()
            // Preallocated to the written size; for a size of 0 the loop body never runs and an
            // empty list results.
            val items = ArrayList<AppsMiniappsCatalogGameDto>(itemsSize)
            for (i in 0 until itemsSize) {
                items.add(AppsMiniappsCatalogGameDto.CREATOR.createFromParcel(parcel))
            }
            val trackcode = parcel.readString()
            return AppsGamesCatalogCollectionDto(
                id = id,
                header = header,
                count = count,
                items = items,
                trackcode = trackcode
            )
        }

        override fun newArray(size: Int) = arrayOfNulls<AppsGamesCatalogCollectionDto>(size)
    }
}
