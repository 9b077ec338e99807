package mappers

import accounts.AccessToken
import accounts.UserData
import android.database.Cursor
import com.vk.api.sdk.auth.AccountProfileType
import com.vk.dto.common.id.UserId

/**
 * Reads one row of the sessions table: its token columns (the token value as stored, encrypted)
 * and its user columns.
 */
object SessionCursorMapper {
    fun readAccessToken(cursor: Cursor): AccessToken = AccessToken(
        cursor.getString(cursor.getColumnIndexOrThrow("value")),
        cursor.getInt(cursor.getColumnIndexOrThrow("expiresInSec")),
        cursor.getLong(cursor.getColumnIndexOrThrow("createdMs")),
        null
    )

    fun readUserData(cursor: Cursor): UserData = UserData(
        UserId(cursor.getLong(cursor.getColumnIndexOrThrow("userId"))),
        AccountProfileType.a(cursor.getInt(cursor.getColumnIndexOrThrow("profileType"))) ?: AccountProfileType.NORMAL
    )
}
