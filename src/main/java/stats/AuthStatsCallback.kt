package stats

import account.AuthAccount

/**
 * Hears how a sign-in attempt ended, for its statistics: the session, or the error. The fast-login
 * sheet's StatsCallback implements it.
 */
interface AuthStatsCallback {

    fun onAuthResult(authResult: AuthAccount)

    fun onError(e: Throwable?)
}
