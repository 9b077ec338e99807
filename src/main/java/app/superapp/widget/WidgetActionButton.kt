/*
 * Holds a button's required text and link, parsed from JSON through Gson and passed as a Parcel of
 * two strings, written text first and then webviewUrl.
 */
package app.superapp.widget

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Действие виджета с кнопкой
 *
 * @param text Текст кнопки
 * @param webviewUrl Ссылка для открытия
 */
data class WidgetActionButton(
    @SerializedName("text")
    val text: String,
    @SerializedName("webview_url")
    val webviewUrl: String
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun toString(): String {
        return "SuperAppWidgetActionButtonDto(text=$text, webviewUrl=$webviewUrl)"
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        with(out) {
            writeString(text)
            writeString(webviewUrl)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<WidgetActionButton> = object :
            Parcelable.Creator<WidgetActionButton> {
            // Both reads use !!, so a parcel that holds null for either string throws
            // NullPointerException. Left-to-right evaluation of the arguments matches the write
            // order.
            override fun createFromParcel(source: Parcel): WidgetActionButton {
                return WidgetActionButton(
                    source.readString()!!,
                    source.readString()!!
                )
            }

            override fun newArray(size: Int): Array<WidgetActionButton?> {
                return arrayOfNulls(size)
            }
        }
    }

}
