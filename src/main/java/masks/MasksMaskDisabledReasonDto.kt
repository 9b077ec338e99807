/*
 * Holds an optional title, subtitle and url, all null by default, for Gson and for passing through
 * a Parcel. writeToParcel writes the three strings in order, and the private reader function
 * called by CREATOR reads them back the same way. writeString and readString carry nulls
 * themselves, so no presence flags are needed.
 */
package masks

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class MasksMaskDisabledReasonDto(
    @SerializedName("title")
    private val title: String? = null,

    @SerializedName("subtitle")
    private val subtitle: String? = null,

    @SerializedName("url")
    private val url: String? = null,
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(
        dest: Parcel,
        flags: Int
    ) = with(dest) {
        writeString(title)
        writeString(subtitle)
        writeString(url)
    }

    companion object CREATOR : Parcelable.Creator<MasksMaskDisabledReasonDto> {
        override fun createFromParcel(parcel: Parcel): MasksMaskDisabledReasonDto =
            MasksMaskDisabledReasonDto(parcel)

        override fun newArray(size: Int): Array<MasksMaskDisabledReasonDto?> = arrayOfNulls(size)
    }
}

/**
 * Reads must follow the write order exactly; swapping two of them would put the subtitle into the
 * title without any error.
 */
private fun MasksMaskDisabledReasonDto(parcel: Parcel): MasksMaskDisabledReasonDto =
    with(parcel) {
        MasksMaskDisabledReasonDto(
            title = readString(),
            subtitle = readString(),
            url = readString(),
        )
    }
