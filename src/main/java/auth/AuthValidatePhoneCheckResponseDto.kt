/*
 * Holds the status of a phone check along with an optional sid, phone and mode, read by Gson and
 * sent through an Android Parcel in one fixed field order.
 */
package auth

import com.google.gson.annotations.SerializedName
import android.os.Parcel
import android.os.Parcelable

data class AuthValidatePhoneCheckResponseDto(
    @SerializedName("status")
    val status: Int,
    @SerializedName("sid")
    val sid: String?,
    @SerializedName("phone")
    val phone: String?,
    @SerializedName("mode")
    private val mode: Int?,
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        // status is a non-null Int, so it is written raw with no presence flag, and
        // createFromParcel reads it first with a single readInt.
        writeInt(status)
        writeString(sid)
        writeString(phone)
        // mode is nullable, so it gets a flag: null writes 0, and mode=2 writes 1, 2.
        if (mode == null) writeInt(0) else { writeInt(1); writeInt(mode) }
    }

    companion object {
        @kotlin.jvm.JvmField
        val CREATOR: Parcelable.Creator<AuthValidatePhoneCheckResponseDto> = object : Parcelable.Creator<AuthValidatePhoneCheckResponseDto> {
            override fun createFromParcel(parcel: Parcel) = with(parcel) {
                // The arguments are read in write order: status, sid, phone, then the flagged
                // mode.
                AuthValidatePhoneCheckResponseDto(
                    readInt(),
                    readString(),
                    readString(),
                    if (readInt() == 0) null else readInt(),
                )
            }

            override fun newArray(size: Int) = arrayOfNulls<AuthValidatePhoneCheckResponseDto>(size)
        }
    }
}
