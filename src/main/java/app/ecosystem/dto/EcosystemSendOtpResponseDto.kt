/*
 * Describes the result of sending a one-time code, with fields mapped from JSON by Gson, and lets
 * that result travel through an Android Parcel. The parcel holds status, sid, codeLength and info,
 * in that order, which differs from the constructor order. CREATOR must read the fields in that
 * exact sequence. Both strings are read back with a non-null assertion, so a parcel holding a null
 * string throws. hashCode and toString both cover all four fields.
 */
package app.ecosystem.dto

import com.google.gson.annotations.SerializedName

import android.os.Parcel
import android.os.Parcelable

data class EcosystemSendOtpResponseDto(@SerializedName(value = "sid")
                                       val sid: String,
                                       @SerializedName(value = "status")
                                       val status: Int,
                                       @SerializedName(value = "code_length")
                                       val codeLength: Int,
                                       @SerializedName(value = "info")
                                       val info: String
) : Parcelable {
    override fun describeContents(): Int = 0

    /**
     * All four fields are mixed in with the multiplier 31, so objects that are equal under
     * data-class equality get equal hashes.
     */
    override fun hashCode(): Int {
        var result = status.hashCode()
        result = result * 31 + sid.hashCode()
        result = result * 31 + codeLength.hashCode()
        return result * 31 + info.hashCode()
    }

    override fun toString(): String =
        "EcosystemSendOtpResponseDto(status=$status, sid=$sid, codeLength=$codeLength, info=$info)"

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(status)
        out.writeString(sid)
        out.writeInt(codeLength)
        out.writeString(info)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<EcosystemSendOtpResponseDto> = object : Parcelable.Creator<EcosystemSendOtpResponseDto> {
            // Kotlin evaluates named arguments in the order they are written at the call site, so
            // these reads follow the order of writeToParcel.
            override fun createFromParcel(parcel: Parcel): EcosystemSendOtpResponseDto = EcosystemSendOtpResponseDto(
                status = parcel.readInt(),
                sid = parcel.readString()!!,
                codeLength = parcel.readInt(),
                info = parcel.readString()!!
            )

            override fun newArray(size: Int): Array<EcosystemSendOtpResponseDto?> = arrayOfNulls(size)
        }
    }
}
