/*
 * Describes the refresh result for one entry: its index, the user, a ban flag and up to four
 * optional nested tokens, all mapped from JSON keys by Gson. In a Parcel, each optional token is
 * preceded by an int flag, 1 when present and 0 when absent. The nested DTO's own writeToParcel or
 * CREATOR handles the token body. createFromParcel must read the fields in exactly the write
 * order, because a Parcel carries no field names.
 */
package app.auth.dto

import android.os.Parcel
import android.os.Parcelable
import com.vk.dto.common.id.UserId
import com.google.gson.annotations.SerializedName

/**
 * @param userId id пользователя
 *
 * @param banned аккаунт забанен
 *
 * @param accessToken информация о [RefreshAccessTokenDto]
 *
 * @param webviewAccessToken информация о [RefreshWebviewAccessTokenDto]
 *
 * @param webviewRefreshToken информация о [RefreshWebviewRefreshTokenDto]
 *
 * @param silentToken информация о [RefreshSilentTokenDto]
 */
data class RefreshTokenDto(
    @SerializedName("index")
    val index: Int,

    @SerializedName("user_id")
    val userId: UserId,

    @SerializedName("banned")
    val banned: Boolean,

    @SerializedName("access_token")
    val accessToken: RefreshAccessTokenDto?,

    @SerializedName("webview_access_token")
    val webviewAccessToken: RefreshWebviewAccessTokenDto?,

    @SerializedName("webview_refresh_token")
    val webviewRefreshToken: RefreshWebviewRefreshTokenDto?,

    @SerializedName("silent_token")
    val silentToken: RefreshSilentTokenDto?
) : Parcelable {
    override fun toString() =
        "AuthRefreshTokenDto(index=$index, " +
                "userId=$userId, " +
                "banned=$banned, " +
                "accessToken=$accessToken, " +
                "webviewAccessToken=$webviewAccessToken, " +
                "webviewRefreshToken=$webviewRefreshToken, " +
                "silentToken=$silentToken)"

    override fun describeContents() =
        0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.run {
            writeInt(index)
            writeParcelable(userId, flags)
            // banned is stored as an int, 1 or 0, and the reader treats any non-zero value as
            // true.
            writeInt(if (banned) 1 else 0)
            // The presence flag comes before the body so the reader knows whether to call the
            // nested CREATOR. For example, a null accessToken writes only 0, and the reader then
            // moves straight on to the webviewAccessToken flag.
            writeInt(if (accessToken != null) 1 else 0)
            accessToken?.writeToParcel(this, flags)
            writeInt(if (webviewAccessToken != null) 1 else 0)
            webviewAccessToken?.writeToParcel(this, flags)
            writeInt(if (webviewRefreshToken != null) 1 else 0)
            webviewRefreshToken?.writeToParcel(this, flags)
            writeInt(if (silentToken != null) 1 else 0)
            silentToken?.writeToParcel(this, flags)
        }
    }

    class Creator : Parcelable.Creator<RefreshTokenDto> {
        override fun createFromParcel(parcel: Parcel) = parcel.run {
            RefreshTokenDto(
                index = readInt(),
                userId = readParcelable<UserId>(RefreshTokenDto::class.java.classLoader)!!,
                banned = readInt() != 0,
                accessToken = if (readInt() != 0) RefreshAccessTokenDto.CREATOR.createFromParcel(this) else null,
                webviewAccessToken = if (readInt() != 0) RefreshWebviewAccessTokenDto.CREATOR.createFromParcel(this) else null,
                webviewRefreshToken = if (readInt() != 0) RefreshWebviewRefreshTokenDto.CREATOR.createFromParcel(this) else null,
                silentToken = if (readInt() != 0) RefreshSilentTokenDto.CREATOR.createFromParcel(this) else null
            )
        }

        override fun newArray(size: Int): Array<RefreshTokenDto?> =
            arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RefreshTokenDto> = Creator()
    }
}
