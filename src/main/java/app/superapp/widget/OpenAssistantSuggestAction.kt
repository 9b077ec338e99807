/*
 * Carries the parameters of an action that opens an assistant suggestion, filled by Gson from
 * snake_case keys and moved through a Parcel. Every field is optional. The nullable Int and
 * Boolean get a presence flag before their value, while the five strings are written directly
 * because Parcel's string methods already handle null. CREATOR must read the fields in exactly the
 * order writeToParcel writes them.
 */
package app.superapp.widget

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Parameters of the action that opens an assistant suggest.
 */
data class OpenAssistantSuggestAction(
    @SerializedName("id")
    val id: Int? = null,
    @SerializedName("text")
    val text: String? = null,
    @SerializedName("payload")
    val payload: String? = null,
    @SerializedName("callback_data")
    val callbackData: String? = null,
    @SerializedName("type")
    val type: String? = null,
    @SerializedName("event")
    val event: String? = null,
    @SerializedName("is_promo")
    val isPromo: Boolean? = null
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun toString(): String =
        "SuperAppUniversalWidgetActionOpenAssistantSuggestDto(id=$id, text=$text, payload=$payload, " +
            "callbackData=$callbackData, type=$type, event=$event, isPromo=$isPromo)"

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.apply {
            // For example, an id of 7 is written as the ints 1 then 7, and a null id as a single
            // 0.
            when (id) {
                null -> writeInt(0)
                else -> {
                    writeInt(1)
                    writeInt(id)
                }
            }
            writeString(text)
            writeString(payload)
            writeString(callbackData)
            writeString(type)
            writeString(event)
            // The Boolean is stored as an int after its flag: true gives 1,1, false gives 1,0, and
            // null gives a single 0.
            when (isPromo) {
                null -> writeInt(0)
                else -> {
                    writeInt(1)
                    writeInt(if (isPromo) 1 else 0)
                }
            }
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OpenAssistantSuggestAction> =
            object : Parcelable.Creator<OpenAssistantSuggestAction> {
                override fun createFromParcel(parcel: Parcel): OpenAssistantSuggestAction =
                    OpenAssistantSuggestAction(
                    id = when (parcel.readInt()) {
                        0 -> null
                        else -> parcel.readInt()
                    },
                    text = parcel.readString(),
                    payload = parcel.readString(),
                    callbackData = parcel.readString(),
                    type = parcel.readString(),
                    event = parcel.readString(),
                    isPromo = when (parcel.readInt()) {
                        0 -> null
                        else -> parcel.readInt() != 0
                    }
                )

                override fun newArray(size: Int): Array<OpenAssistantSuggestAction?> = arrayOfNulls(size)
            }
    }
}
