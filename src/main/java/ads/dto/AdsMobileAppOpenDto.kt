/*
 * Holds an app id and an optional open URL that Gson maps from app_id and open_url. It provides
 * value equality and a Parcelable form.
 */
package ads.dto

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class AdsMobileAppOpenDto(
    @SerializedName("app_id")
    private val appId: String,
    @SerializedName("open_url")
    private val openUrl: String? = null
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AdsMobileAppOpenDto) return false

        if (appId != other.appId) return false
        if (openUrl != other.openUrl) return false

        return true
    }

    override fun hashCode(): Int {
        var result = appId.hashCode()
        // A null openUrl hashes as 0, which keeps hashCode consistent with equals.
        result = 31 * result + (openUrl?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String = "AdsMobileAppOpenDto(appId=$appId, openUrl=$openUrl)"

    override fun writeToParcel(out: Parcel, flags: Int) {
        // The fields are written in declaration order, which createFromParcel reads back the same
        // way; writeString carries a null openUrl without an extra marker.
        out.writeString(appId)
        out.writeString(openUrl)
    }

    companion object CREATOR : Parcelable.Creator<AdsMobileAppOpenDto> {
        override fun createFromParcel(parcel: Parcel): AdsMobileAppOpenDto {
            // appId is read with !!, because the constructor needs a non-null String and
            // writeToParcel always writes one.
            return AdsMobileAppOpenDto(
                appId = parcel.readString()!!,
                openUrl = parcel.readString()
            )
        }


        override fun newArray(size: Int): Array<AdsMobileAppOpenDto?> = arrayOfNulls(size)
    }
}
