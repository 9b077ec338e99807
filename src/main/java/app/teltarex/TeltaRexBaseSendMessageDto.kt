/*
 * Holds message text with an optional payload and an optional confirmation flag. They are written
 * to a Parcel as text, payload and then a marked boolean, and read back in the same order.
 */
package app.teltarex

import android.os.Parcel
import android.os.Parcelable
import parcelutil.BooleanParcelWriter
import com.google.gson.annotations.SerializedName

data class TeltaRexBaseSendMessageDto(
    @SerializedName("show_confirmation") val showConfirmation: Boolean? = null,
    @SerializedName("text") val text: String,
    @SerializedName("payload") val payload: String? = null
) : Parcelable {
    // hashing and printing follow the field order text, payload, showConfirmation
    override fun hashCode(): Int {
        // equals is still the generated one over all three properties, so this hash, built from
        // the same three, stays consistent with it. With payload and showConfirmation both null,
        // the result is text.hashCode() * 961.
        var result = text.hashCode()
        result = result * 31 + (payload?.hashCode() ?: 0)
        return result * 31 + (showConfirmation?.hashCode() ?: 0)
    }

    override fun toString(): String =
        "TeltaRexBaseSendMessageDto(text=$text, payload=$payload, showConfirmation=$showConfirmation)"

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(text)
        dest.writeString(payload)
        // The reader treats any nonzero second int as true, so false must come out as a nonzero
        // marker followed by 0.
        if (showConfirmation == null) { dest.writeInt(0) } else { BooleanParcelWriter.writeBoolean(dest, showConfirmation) }
    }
    override fun describeContents(): Int = 0

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<TeltaRexBaseSendMessageDto> = object : Parcelable.Creator<TeltaRexBaseSendMessageDto> {
            override fun createFromParcel(parcel: Parcel): TeltaRexBaseSendMessageDto = TeltaRexBaseSendMessageDto(
                text = parcel.readString()!!,
                payload = parcel.readString(),
                showConfirmation = if (parcel.readInt() == 0) { null } else { parcel.readInt() != 0 }
            )
            override fun newArray(size: Int): Array<TeltaRexBaseSendMessageDto?> = arrayOfNulls(size)
        }
    }
}
