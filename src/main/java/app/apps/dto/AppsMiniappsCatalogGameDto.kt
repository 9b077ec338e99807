/*
 * Holds a catalog game entry deserialized by Gson and writes its id, webview URL and uid to a
 * Parcel in that order. CREATOR reads them back positionally in the same order.
 */
package app.apps.dto

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class AppsMiniappsCatalogGameDto(
    @SerializedName("id")
    private val id: Int,
    @SerializedName("webview_url")
    private val webviewUrl: String?,
    @SerializedName("uid")
    private val uid: String? = null
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        // Both strings here are nullable, and writeString and readString carry null directly, so
        // no flag is written. Unlike the app entry, a null webviewUrl does not fail on reading.
        parcel.writeString(webviewUrl)
        parcel.writeString(uid)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AppsMiniappsCatalogGameDto> =
            object : Parcelable.Creator<AppsMiniappsCatalogGameDto> {
                override fun createFromParcel(parcel: Parcel): AppsMiniappsCatalogGameDto {
                    return AppsMiniappsCatalogGameDto(
                        parcel.readInt(),
                        parcel.readString(),
                        parcel.readString()
                    )
                }

                override fun newArray(size: Int): Array<AppsMiniappsCatalogGameDto?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
