/*
 * Holds an optional text and an optional button for a widget footer, filled by Gson and carried
 * through a Parcel. Each field is written as a presence int followed, when present, by the nested
 * object's own parcel data. CREATOR reads the flags and objects back in the same order.
 */
package app.superapp.widget

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Footer block with text and button
 */
data class FooterTextAndButtonPayload(
    @SerializedName("text")
    val text: ActionTitleDto? = null,
    @SerializedName("button")
    val button: WidgetButton? = null
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun toString(): String =
        "SuperAppUniversalWidgetFooterTextAndButtonPayloadDto(text=$text, button=$button)"

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.apply {
            // The text is written before the button so the reader, which checks the text flag
            // first, stays aligned. When both are absent, the parcel holds just two zeros.
            when (text) {
                null -> writeInt(0)
                else -> {
                    writeInt(1)
                    text.writeToParcel(this,
                    flags)
                }
            }
            when (button) {
                null -> writeInt(0)
                else -> {
                    writeInt(1)
                    button.writeToParcel(this,
                    flags)
                }
            }
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FooterTextAndButtonPayload> = object
        : Parcelable.Creator<FooterTextAndButtonPayload> {
            override fun createFromParcel(parcel: Parcel): FooterTextAndButtonPayload = FooterTextAndButtonPayload(
                text = when (parcel.readInt()) {
                    0 -> null
                    else -> ActionTitleDto.CREATOR.createFromParcel(parcel)
                },
                button = when (parcel.readInt()) {
                    0 -> null
                    else -> WidgetButton.CREATOR.createFromParcel(parcel)
                }
            )

            override fun newArray(size: Int): Array<FooterTextAndButtonPayload?> = arrayOfNulls(size)
        }
    }
}
