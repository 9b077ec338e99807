/*
 * Carries a notification counter plus an optional profile, tier and error, and parcels them in
 * that order. The counter is written as a plain int, and each optional field gets a 0/1 marker.
 * Profile and error are serialized inline by their own writeToParcel and read back through their
 * CREATORs. createFromParcel mirrors this exact sequence, so markers and values must stay aligned.
 */
package app.auth.dto

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.vk.api.generated.base.dto.BaseErrorDto
import account.ProfileDto

data class AuthExchangeTokenInfoDto(
    @SerializedName("notification_counter")
    val notificationCounter: Int,
    @SerializedName("profile")
    val profile: ProfileDto?,
    @SerializedName("tier")
    val tier: Int?,
    @SerializedName("error")
    val error: BaseErrorDto?
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * For example, with no profile, tier 2 and no error, this writes the counter, then 0, 1, 2, 0.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(notificationCounter)
        if (profile == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            profile.writeToParcel(out, flags)
        }
        if (tier == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(tier)
        }
        if (error == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            error.writeToParcel(out, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<AuthExchangeTokenInfoDto> {
        override fun createFromParcel(parcel: Parcel): AuthExchangeTokenInfoDto {
            // The first readInt is the counter. Each later readInt is a marker that decides
            // whether the next value is read at all.
            return AuthExchangeTokenInfoDto(
                parcel.readInt(),
                if (parcel.readInt() == 0) null else ProfileDto.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else BaseErrorDto.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<AuthExchangeTokenInfoDto?> {
            return arrayOfNulls(size)
        }
    }
}
