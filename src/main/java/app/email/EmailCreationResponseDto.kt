/*
 * Carries the Gson-mapped result of an email creation request and writes itself to an Android
 * Parcel by hand. writeToParcel and createFromParcel must handle the fields in exactly the same
 * order, since a Parcel holds no field names.
 */
package app.email

import com.google.gson.annotations.SerializedName
import android.os.Parcel
import android.os.Parcelable

data class EmailCreationResponseDto(
    @SerializedName("status")
    val status: Boolean,
    @SerializedName("username")
    private val username: String?,
    @SerializedName("reason")
    val reason: String?,
    @SerializedName("reason_code")
    private val reasonCode: Int?,
    @SerializedName("suggestions")
    val suggestions: List<String>?,
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(if (status) 1 else 0)
        out.writeString(username)
        out.writeString(reason)
        // A leading 0 marks a missing reason code, 1 is followed by the value.
        if (reasonCode == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(reasonCode)
        }
        // A null list is written so that createStringArrayList returns null, keeping null distinct
        // from an empty list.
        out.writeStringList(suggestions)
    }

    companion object CREATOR : Parcelable.Creator<EmailCreationResponseDto> {

        override fun createFromParcel(parcel: Parcel): EmailCreationResponseDto {
            return EmailCreationResponseDto(
                status = parcel.readInt() != 0,
                username = parcel.readString(),
                reason = parcel.readString(),
                reasonCode = if (parcel.readInt() != 0) parcel.readInt() else null,
                suggestions = parcel.createStringArrayList(),
            )
        }

        override fun newArray(size: Int): Array<EmailCreationResponseDto?> {
            return arrayOfNulls(size)
        }
    }
}
