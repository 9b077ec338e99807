/*
 * Collects a login-state flow and sets an analytics user property to the profile id when logged
 * in, or to null when logged out, which clears it.
 */
package games.my.cloud.featureroot

import kotlinx.coroutines.flow.FlowCollector

class StatsEmitter(
    private val activity: RootActivity
) : FlowCollector<Boolean> {

    override suspend fun emit(value: Boolean) {
        sendSessionEvent(value)
    }

    suspend fun sendSessionEvent(logged: Boolean) {
        val analytics = activity.analytics
        val gamerId: String?
        if (logged) {
            gamerId = activity.userRepository.getUserProfileInfo().id
        } else {
            gamerId = null
        }

        analytics.setUserProperty("my_games_id", gamerId)
    }
}
