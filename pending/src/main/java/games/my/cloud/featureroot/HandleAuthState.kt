package games.my.cloud.featureroot

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import games.my.cloud.authflow.AuthState
import games.my.cloud.base.ErrorGlobalTypes
import java.io.UnsupportedEncodingException
import java.net.URLEncoder
import kotlinx.coroutines.delay

internal suspend fun RootActivity.handleAuthState(savedInstanceState: Bundle?, authState: AuthState?) {
    when (authState) {
        is AuthState.NeedRefresh -> {
            // The initial refresh shows no error; later ones show a retry panel, with a no-op
            // callback when none is given.
            if (authState.isInitial.not()) {
                showGlobalError(
                    ErrorGlobalTypes.NETWORK,
                    "refreshToken",
                    refreshCallback = authState.retryCallback ?: {}
                )
            }
        }
        is AuthState.Ready -> {
            // Skipped when the activity is recreated from saved state.
            if (savedInstanceState == null) {
                loadUserData()
            }
        }
        is AuthState.OuterAuthInProgress -> {
            var deeplink = "gameapp://auth-callback.example/auth"
            try {
                // Encoded because it is passed as a query parameter; on failure the unencoded
                // value is kept.
                deeplink = URLEncoder.encode(deeplink, "UTF-8")
            } catch (e: UnsupportedEncodingException) {
                e.printStackTrace()
            }
            val url =
                "https://sso.example//oauth2/init?client_id=YOUR_CLIENT_ID&state=${authState.secret}&redirect=${deeplink}"
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
            if (authState.sendTryCount == 3) {
                delay(100)
                authWorkflow.tickCountDown()
            }
        }
    }
    // Runs for every state, including null.
    checkAuth()
}
