/*
 * Carries an optional title, description and back button text, parsed from JSON by Gson names and
 * sent as a Parcelable of three strings.
 */
package groups.dto

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class PaymentInfoForbiddenReason(
    @SerializedName("title")
    val title: String? = null,
    @SerializedName("description")
    val description: String? = null,
    @SerializedName("back_button")
    val backButton: String? = null,
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun toString(): String {
        return "GroupsGroupDonutPaymentInfoForbiddenReasonDto(title=" + title + ", description=" + description +
            ", backButton=" + backButton + ")"
    }

    /**
     * No presence flags are needed because writeString records null itself, and all three fields
     * may be null.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(title)
        out.writeString(description)
        out.writeString(backButton)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<PaymentInfoForbiddenReason> =
            object : Parcelable.Creator<PaymentInfoForbiddenReason> {
                override fun createFromParcel(parcel: Parcel): PaymentInfoForbiddenReason {
                    // The three reads run left to right, matching title, description and
                    // backButton in write order, and any of them may come back null.
                    return PaymentInfoForbiddenReason(parcel.readString(), parcel.readString(), parcel.readString())
                }

                override fun newArray(size: Int): Array<PaymentInfoForbiddenReason?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
