/*
 * Carries an app id and an optional web view URL, serialized to a Parcel as an int followed by a
 * string and read back in the same order.
 */
package app.teltarex

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class TeltaRexBaseAppLaunchParamsDto(
    @SerializedName("app_id") val appId: Int,
    @SerializedName("webview_url") val webviewUrl: String? = null
) : Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // appId is non-null, so it is written without a presence marker; webviewUrl relies on
        // writeString and readString to carry null.
        dest.writeInt(appId)
        dest.writeString(webviewUrl)
    }
    override fun describeContents(): Int = 0
    companion object {
        @JvmField val CREATOR: Parcelable.Creator<TeltaRexBaseAppLaunchParamsDto> = object : Parcelable.Creator<TeltaRexBaseAppLaunchParamsDto> {
            override fun createFromParcel(parcel: Parcel): TeltaRexBaseAppLaunchParamsDto = TeltaRexBaseAppLaunchParamsDto(
                appId = parcel.readInt(),
                webviewUrl = parcel.readString()
            )
            override fun newArray(size: Int): Array<TeltaRexBaseAppLaunchParamsDto?> = arrayOfNulls(size)
        }
    }
}
