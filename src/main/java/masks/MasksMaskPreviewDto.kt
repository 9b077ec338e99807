/*
 * Holds two optional preview strings that Gson fills from the preview_150 and preview_300 keys,
 * and moves them between Android components through a Parcel.
 */
package masks

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class MasksMaskPreviewDto(

    @SerializedName("preview_150")
    val preview150: String? = null,

    @SerializedName("preview_300")
    val preview300: String? = null

) : Parcelable {

    /**
     * preview150 is written first, so in createFromParcel the first readString fills preview150.
     * Changing the order on only one side would swap the two fields.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(preview150)
        parcel.writeString(preview300)
    }

    override fun describeContents(): Int = 0

    companion object {

        @Suppress("unused")
        @JvmField
        val CREATOR = object : Parcelable.Creator<MasksMaskPreviewDto> {

            override fun createFromParcel(parcel: Parcel) =
                MasksMaskPreviewDto(parcel.readString(), parcel.readString())

            override fun newArray(size: Int) = arrayOfNulls<MasksMaskPreviewDto?>(size)
        }
    }
}
