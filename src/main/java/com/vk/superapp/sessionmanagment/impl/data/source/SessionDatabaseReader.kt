/*
 * Builds the list of authorized sessions from every row of the sessions_authorized table. For each
 * row, the mapper reads the still-encrypted access token and the user data, and the helper
 * decrypts the token value. The result is an Account2 per row, in cursor order. Calls are
 * synchronized on the reader.
 */
package com.vk.superapp.sessionmanagment.impl.data.source

import accounts.AccessToken
import accounts.AccountGroup
import accounts.UserData
import android.database.Cursor
import com.vk.core.preference.crypto.DefaultEncryptor
import com.vk.core.preference.crypto.EncryptionManager
import com.vk.core.preference.crypto.Encryptor
import mappers.SessionCursorMapper
import stat.SessionStatInteractor

/**
 * Reads the set of currently authorized sessions from the on-disk database.
 */
internal class SessionDatabaseReader(
    private val dbHelper: PasswordCheckData,
    cryptoStore: DefaultEncryptor,
    private val statInteractor: SessionStatInteractor,
) {

    private val cryptoStore: Encryptor = cryptoStore

    /**
     * Loads all authorized sessions from the database.
     */
    @Synchronized
    fun loadSessions(): ArrayList<AccountGroup.Account2> {
        // The query has no selection or order, so all rows are read; an empty table yields an
        // empty list. The use block closes the cursor even if decryption throws.
        return ArrayList<AccountGroup.Account2>().also { it ->
            dbHelper.readableDatabase.query("sessions_authorized", null, null, null, null, null, null, null).use { cursor ->
                while (cursor.moveToNext()) {
                    it += cursor.withDecryptedAccessToken(
                        encryptedAccessToken = SessionCursorMapper.readAccessToken(cursor),
                        userData = SessionCursorMapper.readUserData(cursor),
                    ) { accessToken, userData ->
                        AccountGroup.Account2(accessToken, userData)
                    }
                }
            }
        }
    }

    private inline fun <T> Cursor.withDecryptedAccessToken(
        encryptedAccessToken: AccessToken,
        userData: UserData,
        onRead: (accessToken: AccessToken, userData: UserData) -> T,
    ): T {
        val encryptionKey = EncryptionManager.parseEncryptedData(encryptedAccessToken.value)
        // The key alias comes from the user id, so user 42 is decrypted under "42_AT". The
        // decrypted bytes are decoded as UTF-8.
        val value = (cryptoStore as DefaultEncryptor).decrypt("${userData.userId}_AT", encryptionKey).toString(charset = Charsets.UTF_8)
        // The expiry, creation time and webview token are carried over unchanged; only the token
        // value is replaced with plaintext.
        val expiresInSec = encryptedAccessToken.expiresInSec
        val createdMs = encryptedAccessToken.createdMs
        val webviewToken = encryptedAccessToken.webviewToken
        return onRead(AccessToken(value, expiresInSec, createdMs, webviewToken), userData)
    }
}
