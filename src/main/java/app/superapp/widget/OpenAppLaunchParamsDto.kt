/*
 * Carries the app id and an optional web page URL used to launch an app, filled by Gson from the
 * SerializedName keys and copied through Android Parcels as an Int followed by a string.
 */
package app.superapp.widget

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class OpenAppLaunchParamsDto(
    /**
     * Идентификатор приложения
     */
    @SerializedName("app_id")
    val appId: Int,
    /**
     * WEB-страница приложения
     */
    @SerializedName("webview_url")
    val webviewUrl: String? = null
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
        // appId is non-null and always written, so it needs no presence flag; createFromParcel
        // reads it first, then webviewUrl.
        writeInt(appId)
        writeString(webviewUrl)
    }

    override fun toString() = "SuperAppUniversalWidgetActionOpenAppAppLaunchParamsDto(appId=$appId, webviewUrl=$webviewUrl)"

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OpenAppLaunchParamsDto> = object : Parcelable.Creator<OpenAppLaunchParamsDto> {
            override fun createFromParcel(parcel: Parcel) = OpenAppLaunchParamsDto(
                appId = parcel.readInt(),
                webviewUrl = parcel.readString()
            )

            override fun newArray(size: Int) = arrayOfNulls<OpenAppLaunchParamsDto?>(size)
        }
    }
}
