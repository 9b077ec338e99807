/*
 * Runs one signing attempt against a single service component on a pool thread. It binds within
 * the timeout, passes the current session token and turns the reply into a SignedToken.
 */
package signtoken

import android.content.ComponentName
import app.token.SignedToken
import com.vk.superapp.api.core.SuperappApiCore
import com.vk.superapp.core.utils.WebLogger
import java.util.concurrent.Callable

internal class SignTokenCallable(
    private val owner: AnonymousTokenSignerConnection,
    private val component: ComponentName,
    private val timeoutMs: Long,
    private val delayMs: Long,
) : Callable<SignedToken> {
    override fun call(): SignedToken {
        // An unbound provider yields an empty result instead of failing.
        val provider = owner.bindWithTimeout(component, timeoutMs, delayMs) ?: return SignedToken()

        return try {
            val token = SuperappApiCore.sessionProvider?.getToken()
            // A missing or mistyped IsTokenSigned entry makes the Boolean cast throw. The catch
            // turns that into an empty SignedToken, the same as any other error.
            val result = provider.signAnonymousToken(token)

            SignedToken(
                result.get("Token") as String?,
                result.get("IsTokenSigned") as Boolean,
            )
        } catch (e: Exception) {
            WebLogger.logErrorWithCause("Anonymous token signing: couldn't get get signed anonymous token from provider", e)
            SignedToken()
        }
    }
}
