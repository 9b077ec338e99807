/*
 * Catalog text with a required string value and an optional list of colors, mapped by Gson and
 * copied through an Android Parcel.
 */
package catalog

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class AppsMiniappsCatalogItemTextDto(
    @SerializedName("value") val value: String,
    @SerializedName("colors") val colors: List<String>?
) : Parcelable {
    override fun describeContents(): Int = 0
    /**
     * Value is written before colors; a null colors list is written as -1 and read back as null.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(value)
        parcel.writeStringList(colors)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AppsMiniappsCatalogItemTextDto> =
            object : Parcelable.Creator<AppsMiniappsCatalogItemTextDto> {
                // value must not be null, and !! throws if it is.
                override fun createFromParcel(parcel: Parcel): AppsMiniappsCatalogItemTextDto {
                    return AppsMiniappsCatalogItemTextDto(parcel.readString()!!, parcel.createStringArrayList())
                }

                override fun newArray(size: Int): Array<AppsMiniappsCatalogItemTextDto?> = arrayOfNulls(size)
            }
    }
}
