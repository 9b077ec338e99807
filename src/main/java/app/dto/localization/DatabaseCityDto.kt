/*
 * Describes a city: id, title and optional area, region, country and an important flag.
 * writeToParcel and CREATOR move the six fields through a Parcel in one fixed order, so both lists
 * must change together. The nullable strings round-trip as null, and important goes through the
 * Parcelable path.
 */
package app.dto.localization

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.vk.api.generated.base.dto.BaseBoolIntDto

data class DatabaseCityDto(
    @SerializedName("id") val id: Int,
    @SerializedName("title") val title: String,
    @SerializedName("area") val area: String?,
    @SerializedName("region") val region: String?,
    @SerializedName("country") val country: String?,
    @SerializedName("important") val important: BaseBoolIntDto?
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(id)
        out.writeString(title)
        out.writeString(area)
        out.writeString(region)
        out.writeString(country)
        // writeParcelable records the object's class name before its contents, or writes a null
        // marker when important is null.
        out.writeParcelable(important, flags)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<DatabaseCityDto> {
            // Named arguments are evaluated in the order written here, so the reads follow the
            // write order even though they are passed by name.
            override fun createFromParcel(parcel: Parcel) = DatabaseCityDto(
                id = parcel.readInt(),
                title = parcel.readString()!!,
                area = parcel.readString(),
                region = parcel.readString(),
                country = parcel.readString(),
                important = parcel.readParcelable(DatabaseCityDto::class.java.classLoader)
            )

            override fun newArray(size: Int) = arrayOfNulls<DatabaseCityDto>(size)
        }
    }
}
