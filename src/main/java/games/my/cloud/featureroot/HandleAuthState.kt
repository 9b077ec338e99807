/*
 * Reacts to one auth workflow state on the root activity, then calls checkAuth whatever the state
 * was. A non-initial refresh need shows a network error wired to the state's retry callback. Ready
 * loads user data only on a fresh start with no saved state. Outer auth opens the SSO init URL in
 * a browser.
 */
package games.my.cloud.featureroot

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import games.my.cloud.authflow.AuthWorkflow
import games.my.cloud.base.ErrorGlobalTypes
import java.io.UnsupportedEncodingException
import java.net.URLEncoder
import kotlinx.coroutines.delay

internal suspend fun RootActivity.handleAuthState(savedInstanceState: Bundle?, authState: AuthWorkflow.AuthState?) {
    when (authState) {
        is AuthWorkflow.NeedRefresh -> {
            if (authState.initial.not()) {
                showGlobalError(
                    ErrorGlobalTypes.NETWORK,
                    "refreshToken",
                    refreshCallback = authState.retryCallback ?: {}
                )
            }
        }
        is AuthWorkflow.Ready -> {
            if (savedInstanceState == null) {
                loadUserData()
            }
        }
        is AuthWorkflow.OuterAuthInProgress -> {
            var deeplink = "gameapp://auth-callback.example/auth"
            try {
                deeplink = URLEncoder.encode(deeplink, "UTF-8")
            } catch (e: UnsupportedEncodingException) {
                e.printStackTrace()
            }
            val url =
                "https://sso.example//oauth2/init?client_id=YOUR_CLIENT_ID&state=${authState.secret}&redirect=${deeplink}"
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
            // On exactly the third send attempt, waits 100 ms before ticking the workflow's
            // countdown.
            if (authState.sendTryCount == 3) {
                delay(100)
                authWorkflow.tickCountDown()
            }
        }
        else -> {}
    }
    checkAuth()
}
