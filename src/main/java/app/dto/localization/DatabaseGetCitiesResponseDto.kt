/*
 * Wraps a count and a list of cities for parceling. writeToParcel writes count, then the list
 * length, then each city inline through its own writeToParcel; CREATOR reads the same sequence and
 * rebuilds every city with DatabaseCityDto.CREATOR. count is stored apart from the list length and
 * is never compared with it.
 */
package app.dto.localization

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class DatabaseGetCitiesResponseDto(
    @SerializedName("count") val count: Int,
    @SerializedName("items") val items: List<DatabaseCityDto>
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(count)
        val caches = items
        val cachesSize = caches.size
        // The length must come before the items, since the items carry no separators; count 120
        // with two cities writes 120, 2, then the two city records.
        out.writeInt(cachesSize)
        val cachesIterator = caches.iterator()
        while (cachesIterator.hasNext()) {
            cachesIterator.next().writeToParcel(out, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<DatabaseGetCitiesResponseDto> {
            override fun createFromParcel(parcel: Parcel): DatabaseGetCitiesResponseDto {
                val count = parcel.readInt()
                val size = parcel.readInt()
                val list = ArrayList<DatabaseCityDto>(size)
                var index = 0
                // A stored length of 0 skips the loop and yields an empty list.
                while (index != size) {
                    list.add(DatabaseCityDto.CREATOR.createFromParcel(parcel))
                    index++
                }
                return DatabaseGetCitiesResponseDto(count, list)
            }

            override fun newArray(size: Int) = arrayOfNulls<DatabaseGetCitiesResponseDto>(size)
        }
    }
}
