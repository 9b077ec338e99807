/*
 * Pairs a statistics pixel's type with its URL. Gson fills it from JSON, and it moves across
 * Parcels as two strings.
 */
package ads.dto

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class AdsStatisticsPixelDto(
    @SerializedName("type")
    private val type: String,

    @SerializedName("url")
    private val url: String,
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) =
        with(parcel) {
            // type is written before url, and createFromParcel reads them in that order. It
            // rejects nulls with !!, so both must be present.
            writeString(type)
            writeString(url)
        }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<AdsStatisticsPixelDto> {
            override fun newArray(size: Int): Array<AdsStatisticsPixelDto?> = arrayOfNulls(size)

            override fun createFromParcel(source: Parcel): AdsStatisticsPixelDto =
                with(source) {
                    AdsStatisticsPixelDto(
                        type = readString()!!,
                        url = readString()!!,
                    )
                }
        }
    }
}
