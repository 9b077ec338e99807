/*
 * Bundles the client, device, expiry, domain, flow type and auth id of a code-auth request and
 * parcels them as one unit. Each nullable non-string field is preceded by an int marker, 0 for
 * null and 1 for present. The nested DTOs write their own fields inline after that marker.
 * createFromParcel reads the markers and values in the same order, so both methods must change
 * together.
 */
package app.auth.dto

import android.os.Parcel
import android.os.Parcelable
import auth.AuthCodeAuthClientInfoDto
import com.google.gson.annotations.SerializedName

data class AuthCodeAuthInfoDto(
    @SerializedName("client_info")
    val clientInfo: AuthCodeAuthClientInfoDto? = null,
    @SerializedName("device_info")
    val deviceInfo: AuthCodeAuthDeviceInfoDto? = null,
    @SerializedName("expires_in")
    val expiresIn: Int? = null,
    @SerializedName("domain")
    val domain: String? = null,
    @SerializedName("flow_type")
    val flowType: Int? = null,
    @SerializedName("auth_id")
    val authId: String? = null
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * For example, expiresIn = 300 writes 1 then 300, while null writes only 0, so the reader
     * takes one or two ints depending on the marker.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        if (clientInfo == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            clientInfo.writeToParcel(out, flags)
        }
        if (deviceInfo == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            deviceInfo.writeToParcel(out, flags)
        }
        if (expiresIn == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(expiresIn)
        }
        // Strings need no marker because writeString records null itself.
        out.writeString(domain)
        if (flowType == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(flowType)
        }
        out.writeString(authId)
    }

    companion object CREATOR : Parcelable.Creator<AuthCodeAuthInfoDto> {
        override fun createFromParcel(parcel: Parcel): AuthCodeAuthInfoDto {
            // Kotlin evaluates these arguments left to right, which keeps each marker read in step
            // with the write order above.
            return AuthCodeAuthInfoDto(
                if (parcel.readInt() == 0) null else AuthCodeAuthClientInfoDto.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else AuthCodeAuthDeviceInfoDto.CREATOR.createFromParcel(
                    parcel
                ),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<AuthCodeAuthInfoDto?> {
            return arrayOfNulls(size)
        }
    }

}
