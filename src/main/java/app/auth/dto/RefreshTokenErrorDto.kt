/*
 * Reports a failed refresh for one entry: its index, an error code, a description and optional ban
 * details as AuthBanInfoDto, all mapped from JSON keys by Gson. In a Parcel it writes the index,
 * the code and the description, then a 1 or 0 flag, followed by the ban info only when it is
 * present. The Creator reads the same sequence back.
 */
package app.auth.dto

import android.os.Parcel
import android.os.Parcelable
import auth.AuthBanInfoDto
import com.google.gson.annotations.SerializedName

/**
 * @param description ошибка
 *
 * @param code код ошибки
 *
 * @param banInfo информация о [AuthBanInfoDto]
 */
data class RefreshTokenErrorDto(
    @SerializedName("index")
    val index: Int,

    @SerializedName("code")
    val code: Int,

    @SerializedName("description")
    val description: String,

    @SerializedName("ban_info")
    val banInfo: AuthBanInfoDto?
) : Parcelable {
    override fun toString() =
        "AuthRefreshTokenErrorDto(index=$index, " +
                "code=$code, " +
                "description=$description, " +
                "banInfo=$banInfo)"

    override fun describeContents() =
        0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.run {
            writeInt(index)
            writeInt(code)
            writeString(description)
            // When banInfo is null, only the 0 flag is written. The reader must therefore check
            // the flag before any AuthBanInfoDto read, or the following data would be misaligned.
            writeInt(if (banInfo != null) 1 else 0)
            banInfo?.writeToParcel(this, flags)
        }
    }

    class Creator : Parcelable.Creator<RefreshTokenErrorDto> {
        override fun createFromParcel(parcel: Parcel) = parcel.run {
            RefreshTokenErrorDto(
                index = readInt(),
                code = readInt(),
                description = readString()!!,
                banInfo = if (readInt() != 0) AuthBanInfoDto.CREATOR.createFromParcel(this) else null
            )
        }

        override fun newArray(size: Int): Array<RefreshTokenErrorDto?> =
            arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RefreshTokenErrorDto> = Creator()
    }
}
