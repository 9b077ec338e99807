/*
 * Holds an audio ad configuration made of two limits and two string lists, read from JSON keys
 * through Gson and passed between Android components as a Parcelable. The parcel holds the fields
 * in declaration order, and the reading constructor must consume them in exactly that order.
 */
package app.audio.dto

import com.google.gson.annotations.SerializedName
import android.os.Parcel
import android.os.Parcelable

data class AudioAdsConfigDto(
    @SerializedName("day_limit")
    val dayLimit: Int,

    @SerializedName("track_limit")
    val trackLimit: Int,

    @SerializedName("types_allowed")
    val typesAllowed: List<String>,

    @SerializedName("sections")
    val sections: List<String>
) : Parcelable {
    /**
     * Neither list is written with a null flag, so a null list in the parcel makes the !! throw a
     * NullPointerException.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readInt(),
        parcel.createStringArrayList()!!,
        parcel.createStringArrayList()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeInt(dayLimit)
            writeInt(trackLimit)
            writeStringList(typesAllowed)
            writeStringList(sections)
        }
    }

    /**
     * Zero means the parcel holds no file descriptors.
     */
    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<AudioAdsConfigDto> {
        override fun createFromParcel(parcel: Parcel): AudioAdsConfigDto {
            return AudioAdsConfigDto(parcel)
        }

        override fun newArray(size: Int): Array<AudioAdsConfigDto?> {
            return arrayOfNulls(size)
        }
    }
}
