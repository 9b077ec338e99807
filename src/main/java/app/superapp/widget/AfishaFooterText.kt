/*
 * Carries an optional footer text and link, filled from JSON through Gson and written to a Parcel
 * as two strings that createFromParcel reads back in the same order.
 */
package app.superapp.widget

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Текст внизу Афиши
 *
 * @param text Текст
 * @param webviewUrl Внутренняя ссылка
 */
data class AfishaFooterText(
    @SerializedName("text")
    val text: String? = null,
    @SerializedName("webview_url")
    val webviewUrl: String? = null
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun toString(): String {
        return "SuperAppWidgetAfishaFooterTextDto(text=$text, webviewUrl=$webviewUrl)"
    }

    /**
     * writeString accepts null, so either field may be null without a presence flag.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        with(out) {
            writeString(text)
            writeString(webviewUrl)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AfishaFooterText> = object :
            Parcelable.Creator<AfishaFooterText> {
            // Kotlin evaluates arguments left to right, so the first read fills text and the
            // second fills webviewUrl, matching the write order.
            override fun createFromParcel(source: Parcel): AfishaFooterText {
                return AfishaFooterText(
                    source.readString(),
                    source.readString()
                )
            }

            override fun newArray(size: Int): Array<AfishaFooterText?> {
                return arrayOfNulls(size)
            }
        }
    }

}
