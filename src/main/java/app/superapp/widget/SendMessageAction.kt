/*
 * Holds the message of a send-message action: required text, an optional JSON payload and an
 * optional confirmation switch. Gson fills it, and it travels through a Parcel. The payload goes
 * through the generic writeValue and readValue pair, which records its own type and null state, so
 * it needs no separate presence flag.
 */
package app.superapp.widget

import android.os.Parcel
import android.os.Parcelable
import app.json.JsonStringDto
import com.google.gson.annotations.SerializedName

/**
 * Message sent by the send-message action.
 */
data class SendMessageAction(
    @SerializedName("text")
    val text: String,
    @SerializedName("payload")
    val payload: JsonStringDto?,
    @SerializedName("show_confirmation")
    val showConfirmation: Boolean?
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun toString(): String =
        "SuperAppUniversalWidgetActionSendMessageMessageDto(text=$text, payload=$payload, " +
            "showConfirmation=$showConfirmation)"

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.apply {
            writeString(text)
            writeValue(payload)
            // A null value writes 0, true writes 1 then 1, and false writes 1 then 0.
            when (showConfirmation) {
                null -> writeInt(0)
                else -> {
                    writeInt(1)
                    writeInt(if (showConfirmation) 1 else 0)
                }
            }
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SendMessageAction> = object : Parcelable.Creator<SendMessageAction> {
            override fun createFromParcel(parcel: Parcel): SendMessageAction = SendMessageAction(
                text = parcel.readString()!!,
                payload = parcel.readValue(SendMessageAction::class.java.classLoader) as JsonStringDto?,
                showConfirmation = when (parcel.readInt()) {
                    0 -> null
                    else -> parcel.readInt() != 0
                }
            )

            override fun newArray(size: Int): Array<SendMessageAction?> = arrayOfNulls(size)
        }
    }
}
