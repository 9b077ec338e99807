package com.vk.jalsavel

import android.content.Context
import android.content.pm.PackageManager
import android.content.pm.Signature
import android.util.Base64
import com.vk.dto.common.id.UserId
import java.security.MessageDigest

/**
 * Signing-certificate hashes of the apps that hand out silent tokens, in the lower-case hex form
 * the trusted provider list keeps.
 */
object JalsaVelInfoUtils {

    @JvmStatic
    fun signatureToSha(signature: Signature): String =
        MessageDigest.getInstance("SHA-1").digest(signature.toByteArray())
            .joinToString("") { "%02x".format(it) }

    /** The SHA-256 digest of the signing certificate, Base64 without line breaks. */
    @JvmStatic
    fun calculateDigestBase64(signature: Signature): String =
        Base64.encodeToString(MessageDigest.getInstance("SHA-256").digest(signature.toByteArray()), Base64.NO_WRAP)

    /**
     * A silent token to sign in with again, with no expiry (-1) and no names or photos. The info
     * has no field for [sessionId]; the caller hands the sign-in its AuthMetaInfo, which holds it.
     */
    @JvmStatic
    fun createJalsaVelInfo(token: String, uuid: String, userId: UserId, sessionId: String?) =
        JalsaVelInfo(userId, uuid, token, -1L, "", null, null, null, "", null, null)

    /** Null when the package is not installed or shows no signature. */
    @JvmStatic
    @Suppress("DEPRECATION")
    fun getPackageSha(context: Context, packageName: String): String? = try {
        context.packageManager.getPackageInfo(packageName, PackageManager.GET_SIGNATURES)
            .signatures?.firstOrNull()?.let { signatureToSha(it) }
    } catch (e: PackageManager.NameNotFoundException) {
        null
    }
}
