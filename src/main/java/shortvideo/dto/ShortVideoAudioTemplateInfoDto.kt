/*
 * Holds one required raw id, filled by Gson from "raw_id", and passes it through an Android Parcel
 * as one string.
 */
package shortvideo.dto

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ShortVideoAudioTemplateInfoDto(
    @SerializedName("raw_id")
    private val rawId: String
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeString(rawId)
    }

    companion object CREATOR : Parcelable.Creator<ShortVideoAudioTemplateInfoDto> {
        /**
         * A null string in the parcel makes the !! throw NullPointerException rather than build an
         * object.
         */
        override fun createFromParcel(parcel: Parcel) = ShortVideoAudioTemplateInfoDto(
            parcel.readString()!!
        )

        override fun newArray(size: Int): Array<ShortVideoAudioTemplateInfoDto?> = arrayOfNulls(size)
    }

}
