/*
 * Immutable action value that sends a WebMessage to the recipient given by peerId. It also carries
 * an optional fallback action and accessibility label and a required type. equals, hashCode and
 * toString cover all five fields, with message handled through its own equals and hashCode.
 * writeToParcel writes peerId, message, fallbackAction, accessibilityLabel and type in that order.
 * SendMessageCreator reads them back in the same order, taking the message through
 * JsonResultFactory.readFromParcel instead of readParcelable.
 */
package com.vk.superapp.api.dto.widgets.actions

import android.os.Parcel
import android.os.Parcelable
import parcelutil.JsonResultFactory

/**
 * <p>Action that sends a message.</p>
 *
 * <p>Parameters:</p>
 *
 * <ul>
 * <li><p>peer_id — Recipient ID.</p></li>
 * <li><p>message — Message to send, see [WebMessage].</p></li>
 * <li><p>fallback_action — Replacement action. This parameter is optional.</p></li>
 * <li><p>accessibility_label — Accessibility label. This parameter is optional.</p></li>
 * <li><p>type — Action type.</p></li>
 * </ul>
 */
public class WebActionSendMessage(
    public val peerId: Long,
    public val message: WebMessage,
    public val fallbackAction: WebAction?,
    public val accessibilityLabel: String?,
    public override val type: String
) : WebAction() {

    public override fun equals(other: Any?): Boolean {
        if (this === other) { return true }
        if (other !is WebActionSendMessage) { return false }
        if (peerId != other.peerId) { return false }
        if (message != other.message) { return false }
        if (fallbackAction != other.fallbackAction) { return false }
        if (accessibilityLabel != other.accessibilityLabel) { return false }
        if (type != other.type) { return false }
        return true
    }

    public override fun hashCode(): Int {
        // Long.hashCode folds peerId to an Int as the seed. Each following field is added after a
        // multiply by 31, and null optional fields add 0.
        var result = peerId.hashCode();result = 31 * result + message.hashCode();result = 31 * result + (fallbackAction?.hashCode() ?: 0);result = 31 * result + (accessibilityLabel?.hashCode() ?: 0);result = 31 * result + type.hashCode();return result
    }

    public override fun toString(): String = "WebActionSendMessage(peerId=$peerId, message=$message, fallbackAction=$fallbackAction, accessibilityLabel=$accessibilityLabel, type=$type)"

    public override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(peerId)
        // message is non-null, so a nested WebMessage is always written here. The reader must
        // consume exactly what is written at this point for the fields after it to line up.
        dest.writeParcelable(message, flags)
        dest.writeParcelable(fallbackAction, flags)
        dest.writeString(accessibilityLabel)
        dest.writeString(type)
    }

    private class SendMessageCreator : Parcelable.Creator<WebActionSendMessage> {
        public override fun createFromParcel(parcel: Parcel): WebActionSendMessage {
            // Reads follow the write order: peerId, message, fallbackAction, accessibilityLabel,
            // type. The !! on type throws when the parcel holds null there.
            return WebActionSendMessage(
                peerId = parcel.readLong(),
                message = JsonResultFactory.readFromParcel(WebMessage::class.java, parcel),
                fallbackAction = parcel.readParcelable(WebAction::class.java.classLoader),
                accessibilityLabel = parcel.readString(),
                type = parcel.readString()!!
            )
        }

        public override fun newArray(size: Int): Array<WebActionSendMessage?> = arrayOfNulls(size)
    }

    public companion object {
        @JvmField
        public val CREATOR: Parcelable.Creator<WebActionSendMessage> = SendMessageCreator()
    }

}
