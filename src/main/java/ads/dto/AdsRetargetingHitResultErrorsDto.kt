/*
 * Holds an optional error code and error message that Gson maps from error_code and error_message,
 * with value equality and Parcelable support. AdsRetargetingHitDto writes each instance inline and
 * reads it back through CREATOR, so the field order here is shared with that parent's layout.
 */
package ads.dto

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class AdsRetargetingHitResultErrorsDto(
    @SerializedName("error_code")
    private val errorCode: String? = null,
    @SerializedName("error_message")
    private val errorMessage: String? = null
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AdsRetargetingHitResultErrorsDto) return false

        if (errorCode != other.errorCode) return false
        if (errorMessage != other.errorMessage) return false

        return true
    }

    override fun hashCode(): Int {
        // Both fields may be null and then hash as 0, so an instance with neither field set hashes
        // to 0.
        var result = errorCode?.hashCode() ?: 0
        result = 31 * result + (errorMessage?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String =
        "AdsRetargetingHitResultErrorsDto(errorCode=$errorCode, errorMessage=$errorMessage)"

    override fun writeToParcel(out: Parcel, flags: Int) {
        // The order must match createFromParcel, code then message; writeString handles null
        // without a separate marker.
        out.writeString(errorCode)
        out.writeString(errorMessage)
    }

    companion object CREATOR : Parcelable.Creator<AdsRetargetingHitResultErrorsDto> {
        override fun createFromParcel(parcel: Parcel): AdsRetargetingHitResultErrorsDto {
            return AdsRetargetingHitResultErrorsDto(
                errorCode = parcel.readString(),
                errorMessage = parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<AdsRetargetingHitResultErrorsDto?> = arrayOfNulls(size)
    }
}
