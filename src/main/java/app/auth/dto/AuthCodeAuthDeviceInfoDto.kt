/*
 * Carries eight optional text fields describing a device, mapped from JSON keys by the Gson
 * annotations, and moves them across a Parcel. writeToParcel and CREATOR.createFromParcel must
 * agree on field order: each field is written as one string in declaration order and read back by
 * position into the constructor. Null fields survive the round trip because writeString and
 * readString carry null themselves.
 */
package app.auth.dto

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class AuthCodeAuthDeviceInfoDto(
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("ip")
    val ip: String? = null,
    @SerializedName("browser_name")
    val browserName: String? = null,
    @SerializedName("location")
    val location: String? = null,
    @SerializedName("location_map")
    val locationMap: String? = null,
    @SerializedName("browser_page_link")
    val browserPageLink: String? = null,
    @SerializedName("browser_url_scheme")
    val browserUrlScheme: String? = null,
    @SerializedName("browser_package")
    val browserPackage: String? = null
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * This order is the contract with createFromParcel. Inserting or reordering a field on one
     * side only would shift every later value into the wrong property without any error.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(name)
        out.writeString(ip)
        out.writeString(browserName)
        out.writeString(location)
        out.writeString(locationMap)
        out.writeString(browserPageLink)
        out.writeString(browserUrlScheme)
        out.writeString(browserPackage)
    }

    companion object CREATOR : Parcelable.Creator<AuthCodeAuthDeviceInfoDto> {
        override fun createFromParcel(parcel: Parcel): AuthCodeAuthDeviceInfoDto {
            return AuthCodeAuthDeviceInfoDto(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<AuthCodeAuthDeviceInfoDto?> {
            return arrayOfNulls(size)
        }
    }

}
