package stats

import account.AuthAccount

/**
 * Hears how a sign-in attempt ended, for its statistics: the session, or the error. Written from
 * its implementation (the fast-login sheet's StatsCallback).
 */
interface AuthStatsCallback {

    fun onAuthResult(authResult: AuthAccount)

    fun onError(e: Throwable?)
}
