/*
 * Holds a catalog banner's three colours as ints, its description and an optional background image
 * address, and passes them through a Parcel in one fixed order.
 */
package com.vk.superapp.api.dto.app

import android.os.Parcel
import android.os.Parcelable
import org.json.JSONObject

data class WebCatalogBanner(
    val backgroundColor: Int,
    val titleColor: Int,
    val descriptionColor: Int,
    val description: String,
    val backgroundImageUrl: String?
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(backgroundColor)
        dest.writeInt(titleColor)
        dest.writeInt(descriptionColor)
        dest.writeString(description)
        dest.writeString(backgroundImageUrl)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<WebCatalogBanner> = object : Parcelable.Creator<WebCatalogBanner> {

            override fun createFromParcel(parcel: Parcel): WebCatalogBanner {
                return WebCatalogBanner(
                    backgroundColor = parcel.readInt(),
                    titleColor = parcel.readInt(),
                    descriptionColor = parcel.readInt(),
                    description = parcel.readString()!!,
                    backgroundImageUrl = parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<WebCatalogBanner?> {
                return arrayOfNulls(size)
            }
        }
    }

    object HexColorParser {

        @JvmStatic
        fun getHexColor(key: String, extendedData: JSONObject): String {
            // Prefixes the string under key with a hash, so a stored value ff0000 becomes #ff0000;
            // JSONObject.getString throws JSONException when the key is missing.
            return "#" + extendedData.getString(key)
        }

    }

}
