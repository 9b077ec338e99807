/*
 * Stores the access and exchange tokens of accounts in encrypted form by wrapping an
 * AccountManagerStorage. Writes through getAccount and getLegacyAccount encrypt both tokens before
 * handing the data on. Reads through findAccountData and getAccounts decrypt both tokens on the
 * way out. All other AccountProvider members go straight to the storage. Both directions use
 * AES-GCM with one lazily derived key and the shared IV, and failures are logged and turned into
 * null or an empty list.
 */
package com.vk.accountmanager.data.encryption

import app.accounts.AccountProvider
import android.accounts.Account
import android.util.Base64
import com.vk.accountmanager.data.AccountManagerData
import com.vk.accountmanager.data.AccountManagerStorage
import com.vk.dto.common.id.UserId
import com.vk.superapp.core.utils.WebLogger
import javax.crypto.Cipher
import javax.crypto.spec.GCMParameterSpec
import javax.crypto.spec.SecretKeySpec

class AccountManagerEncryptionDecorator(val storage: AccountManagerStorage) : AccountProvider by storage {

    /**
     * Computed on first use by SecretKeyProvider. If that throws, the exception lands in the
     * calling method's catch block, and because Kotlin's lazy keeps no failed result, the next
     * call tries to derive the key again.
     */
    private val secretKey by lazy(SecretKeyProvider(this))

    override fun findAccountData(userId: UserId): AccountManagerData? {
        return try {
            // A missing account returns null at once, without logging.
            val encryptedData = storage.findAccountData(userId) ?: return null
            encryptedData.copy(
                accessToken = decrypt(encryptedData.accessToken),
                exchangeToken = decrypt(encryptedData.exchangeToken),
            )
        } catch (ex: Exception) {
            storage.logError("get_account_single_encryption", ex)
            WebLogger.logThrowable(ex)
            null
        }
    }

    override fun getAccounts(): List<AccountManagerData> {
        return try {
            // One token that fails to decrypt aborts the whole map, so the catch returns an empty
            // list instead of the accounts that did decrypt.
            storage.getAccounts().map {
                it.copy(
                    accessToken = decrypt(it.accessToken),
                    exchangeToken = decrypt(it.exchangeToken)
                )
            }
        } catch (ex: Exception) {
            storage.logError("get_accounts_all_encryption", ex)
            WebLogger.logThrowable(ex)
            return emptyList()
        }
    }

    override fun getAccount(data: AccountManagerData): Account? {
        return try {
            // Only the stored copy carries encrypted tokens; the caller's data object keeps its
            // plain values.
            storage.getAccount(
                data.copy(
                    accessToken = encrypt(data.accessToken),
                    exchangeToken = encrypt(data.exchangeToken),
                )
            )
        } catch (ex: Exception) {
            storage.logError("add_account_encryption", ex)
            WebLogger.logThrowable(ex)
            null
        }
    }

    override fun getLegacyAccount(data: AccountManagerData): Account? {
        return try {
            storage.getLegacyAccount(
                data.copy(
                    accessToken = encrypt(data.accessToken),
                    exchangeToken = encrypt(data.exchangeToken)
                )
            )
        } catch (ex: Exception) {
            storage.logError("update_account_encryption", ex)
            WebLogger.logThrowable(ex)
            null
        }
    }

    private fun decrypt(encoded: String): String {
        val decoded = Base64.decode(encoded, Base64.DEFAULT)
        val cipher = Cipher.getInstance("AES/GCM/NoPadding")
        cipher.init(Cipher.DECRYPT_MODE, SecretKeySpec(secretKey, "AES"), GCMParameterSpec(128, IV))

        // doFinal checks the 128-bit GCM tag, so bytes written under another key or altered bytes
        // throw here, and the public callers catch that.
        val decrypted = cipher.doFinal(decoded)

        return String(decrypted)
    }

    private fun encrypt(plainText: String): String {
        val cipher = Cipher.getInstance("AES/GCM/NoPadding")
        cipher.init(Cipher.ENCRYPT_MODE, SecretKeySpec(secretKey, "AES"), GCMParameterSpec(128, IV))

        val encodedText = cipher.doFinal(plainText.toByteArray())
        // Base64.DEFAULT can insert line breaks; Base64.decode in decrypt accepts them, so the
        // stored text decrypts back to the original.
        return Base64.encodeToString(encodedText, Base64.DEFAULT)
    }

    companion object {
        // Fixed IV shared by all encrypt/decrypt calls
        private val IV: ByteArray = "ecosystem.iv".toByteArray()
    }
}
