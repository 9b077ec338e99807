/*
 * Derives the account-token key from a Base64 digest of the app's first signing certificate, read
 * through the storage's context. It is invoked once by the decorator's lazy key property.
 */
package com.vk.accountmanager.data.encryption

import android.content.pm.PackageManager
import com.vk.jalsavel.JalsaVelInfoUtils

internal class SecretKeyProvider(private val decorator: AccountManagerEncryptionDecorator) : () -> ByteArray {

    override fun invoke(): ByteArray {
        val context = decorator.storage.getContext()
        val packageName = context.packageName

        // The key is derived from the digest of the app's first signing certificate
        val signature: String? = try {
            @Suppress("DEPRECATION")
            context.packageManager.getPackageInfo(packageName, PackageManager.GET_SIGNATURES)
                .signatures
                ?.firstOrNull()?.let(JalsaVelInfoUtils::calculateDigestBase64)
        } catch (ex: Exception) {
            null
        }

        // When the digest has at least 16 characters, take(16) yields 16 ASCII bytes, an AES-128
        // key. A missing certificate or any exception above leaves null, and error() then throws
        // IllegalStateException.
        val key = signature?.take(16)?.toByteArray()
            ?: error("Secret Key for account manager cannot be created")

        return key
    }
}
