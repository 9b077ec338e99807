package stubs.signtoken

import android.os.Bundle
import app.token.SignTokenProvider
import java.util.Base64
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec

/**
 * Stand-in for the helper app whose service (action "com.vk.signtoken.action.SIGN_ANONYMOUS_TOKEN")
 * signs anonymous tokens: it answers "<token>.<HMAC-SHA256 of the token under [key]>", and an
 * empty or missing token unsigned. Tests bind it in place of the other app's service.
 */
class TokenSignerService(private val key: ByteArray) : SignTokenProvider.Stub() {

    override fun signAnonymousToken(token: String?): Bundle = Bundle().apply {
        if (token.isNullOrEmpty()) {
            putBoolean("IsTokenSigned", false)
        } else {
            val mac = Mac.getInstance("HmacSHA256").apply { init(SecretKeySpec(key, "HmacSHA256")) }
            val signature = Base64.getUrlEncoder().withoutPadding().encodeToString(mac.doFinal(token.toByteArray()))
            putString("Token", "$token.$signature")
            putBoolean("IsTokenSigned", true)
        }
    }
}
