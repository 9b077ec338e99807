/*
 * Holds an app id and an optional webview url, serialized as an int followed by a string.
 * CatalogBaseAction writes this layout inline behind a presence flag and reads it back through
 * CREATOR.
 */
package app.apps.dto

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class CatalogBaseAppLaunchParams(
    @SerializedName("app_id")
    private val appId: Int,
    @SerializedName("webview_url")
    private val webviewUrl: String? = null
):Parcelable{
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(appId)
        parcel.writeString(webviewUrl)
    }

    override fun describeContents(): Int = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CatalogBaseAppLaunchParams) return false

        if (appId != other.appId) return false
        if (webviewUrl != other.webviewUrl) return false

        return true
    }

    /**
     * The id seeds the hash; for example, appId 5 with no webviewUrl gives 31*5+0 = 155.
     */
    override fun hashCode(): Int {
        var result = appId
        result = 31 * result + (webviewUrl?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "AppsCatalogBaseAppLaunchParamsDto(appId=$appId, webviewUrl=$webviewUrl)"
    }

    companion object CREATOR : Parcelable.Creator<CatalogBaseAppLaunchParams> {
        override fun createFromParcel(parcel: Parcel): CatalogBaseAppLaunchParams {
            // Reads the int, then the string, matching writeToParcel; a null webviewUrl comes back
            // as null.
            return CatalogBaseAppLaunchParams(parcel.readInt(), parcel.readString())
        }

        override fun newArray(size: Int): Array<CatalogBaseAppLaunchParams?> {
            return arrayOfNulls(size)
        }
    }
}
