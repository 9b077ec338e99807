/*
 * Waits 100 ms, then reports auth as ready only when logged in, the workflow is Ready and a user
 * exists.
 */
package games.my.cloud.featureroot

import games.my.cloud.authflow.AuthWorkflow
import games.my.cloud.authflow.AuthWorkflow.AuthState
import kotlinx.coroutines.delay

internal suspend fun isAuthReady(isLoggedIn: Boolean, authState: AuthState?, hasUser: Boolean): Boolean {
    delay(100)
    return isLoggedIn && authState is AuthWorkflow.Ready && hasUser
}
