/*
 * Parcelable message carried by WebActionSendMessage, holding optional text and payload strings
 * and a confirmation flag. equals, hashCode and toString use all three fields. writeToParcel and
 * WebMessageCreator round-trip the fields through a Parcel in the order text, payload,
 * showConfirmation.
 */
package com.vk.superapp.api.dto.widgets.actions

import android.os.Parcel
import android.os.Parcelable

/**
 * <p>Message sent by [WebActionSendMessage].</p>
 *
 * <ul>
 * <li><p>text — Message text.</p></li>
 * <li><p>payload — Custom data attached to the message.</p></li>
 * <li><p>show_confirmation — Whether to show a confirmation to the user.</p></li>
 * </ul>
 */
public class WebMessage(
    public val text: String?,
    public val payload: String?,
    public val showConfirmation: Boolean
) : Parcelable {

    public override fun describeContents(): Int = 0

    public override fun equals(other: Any?): Boolean {
        if (this === other) { return true }
        if (other !is WebMessage) { return false }
        if (text != other.text) { return false }
        if (payload != other.payload) { return false }
        if (showConfirmation != other.showConfirmation) { return false }
        return true
    }

    public override fun hashCode(): Int {
        // Boolean.hashCode gives 1231 for true and 1237 for false. With text and payload null and
        // the flag true, the result is 31 * (31 * 0 + 0) + 1231 = 1231.
        var result = text?.hashCode() ?: 0;result = 31 * result + (payload?.hashCode() ?: 0);result = 31 * result + showConfirmation.hashCode();return result
    }

    public override fun toString(): String = "WebMessage(text=$text, payload=$payload, showConfirmation=$showConfirmation)"

    public override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(text)
        dest.writeString(payload)
        // The flag is stored as an Int: 1 for true and 0 for false.
        dest.writeInt(if (showConfirmation) 1 else 0)
    }

    private class WebMessageCreator : Parcelable.Creator<WebMessage> {
        public override fun createFromParcel(parcel: Parcel): WebMessage {
            return WebMessage(
                text = parcel.readString(),
                payload = parcel.readString(),
                showConfirmation = parcel.readInt() == 1
            )
        }

        public override fun newArray(size: Int): Array<WebMessage?> = arrayOfNulls(size)
    }

    public companion object {
        @JvmField
        public val CREATOR: Parcelable.Creator<WebMessage> = WebMessageCreator()
    }

}
