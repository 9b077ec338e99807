/*
 * Carries a station record (id, name, optional city id and color) that Gson maps from JSON and
 * Android passes between components as a Parcelable. writeToParcel writes id, name, a city-id
 * presence flag with its value, then color, and CREATOR reads them back in exactly that order, so
 * both must change together.
 */
package app.dto.localization

import android.os.Parcel
import android.os.Parcelable
import android.os.Parcelable.Creator
import com.google.gson.annotations.SerializedName

class DatabaseStationDto(
    @SerializedName("id")
    private val id: Int,
    @SerializedName("city_id")
    private val cityId: Int?,
    @SerializedName("name")
    private val name: String,
    @SerializedName("color")
    private val color: String?
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Creator<DatabaseStationDto> = object : Creator<DatabaseStationDto> {
            // Reads fields in write order rather than constructor order, and the named arguments
            // below map them back. A null name string fails the non-null assertion.
            override fun createFromParcel(parcel: Parcel): DatabaseStationDto {
                val id = parcel.readInt()
                val name = parcel.readString()
                // A flag of 0 means no city id was written; any other flag means one more int
                // follows.
                val nullableInt = if (parcel.readInt() == 0) null else parcel.readInt()
                val color = parcel.readString()

                return DatabaseStationDto(
                    id = id,
                    name = name!!,
                    cityId = nullableInt,
                    color = color
                )
            }

            override fun newArray(size: Int): Array<DatabaseStationDto?> = arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DatabaseStationDto) return false

        if (id != other.id) return false
        if (name != other.name) return false
        if (cityId != other.cityId) return false
        if (color != other.color) return false

        return true
    }

    override fun hashCode(): Int {
        var result = id
        result = 31 * result + name.hashCode()
        // A null city id adds 0, so it hashes like a city id of 0, though equals still tells them
        // apart.
        result = 31 * result + (cityId ?: 0)
        result = 31 * result + (color?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "DatabaseStationDto(id=$id, name=$name, cityId=$cityId, color=$color)"
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(id)
        out.writeString(name)
        if (cityId == null) {
            out.writeInt(0)
        } else {
            // presence marker followed by the value
            out.writeInt(1)
            out.writeInt(cityId)
        }
        out.writeString(color)
    }
}
