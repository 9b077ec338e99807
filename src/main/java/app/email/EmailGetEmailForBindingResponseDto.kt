/*
 * Carries a Gson-mapped email with its web and mobile links, all optional, and parcels them as
 * three strings.
 */
package app.email

import com.google.gson.annotations.SerializedName
import android.os.Parcel
import android.os.Parcelable

data class EmailGetEmailForBindingResponseDto(
    @SerializedName("email")
    val email: String? = null,
    @SerializedName("web_link")
    val webLink: String? = null,
    @SerializedName("mobile_link")
    val mobileLink: String? = null,
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        // The write order email, webLink, mobileLink must match the read order in
        // createFromParcel; null strings round-trip as null.
        out.writeString(email)
        out.writeString(webLink)
        out.writeString(mobileLink)
    }

    companion object CREATOR : Parcelable.Creator<EmailGetEmailForBindingResponseDto> {

        override fun createFromParcel(parcel: Parcel): EmailGetEmailForBindingResponseDto {
            return EmailGetEmailForBindingResponseDto(
                email = parcel.readString(),
                webLink = parcel.readString(),
                mobileLink = parcel.readString(),
            )
        }

        /**
         * Gives Android an empty typed array of the requested size when it unparcels several of
         * these at once.
         */
        override fun newArray(size: Int): Array<EmailGetEmailForBindingResponseDto?> {
            return arrayOfNulls(size)
        }
    }
}
