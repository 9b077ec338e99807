/*
 * Loads broadcasts for an authorized user from a remote source, maps them to RepoBroadcast items
 * and drops any whose message was excluded earlier. Exclusions live only in an in-memory set owned
 * by this instance, so a new instance starts with none.
 */
package app.broadcast

import games.my.cloud.repositories.broadcast.toBroadcastViewItem
import games.my.cloud.userrepository.auth.AuthRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import promocode.BroadcastRemoteDataSet

class BroadcastRepositoryImpl(
    private val remoteDataSet: BroadcastRemoteDataSet,
    private val authRepository: AuthRepository
) : BroadcastRepository {

    /**
     * Entries are matched against each item's message text, not a separate id.
     */
    private val excludedIds = mutableSetOf<String>()

    override suspend fun getBroadcasts(): List<RepoBroadcast> {
        return withContext(Dispatchers.Default) {
            val authorized = authRepository.isAuthorized
            if (!authorized) {
                // An unauthorized user gets an empty list without any remote call.
                emptyList()
            } else {
                // The token is read only after the authorization check passes.
                val isAuth = authRepository.authToken
                remoteDataSet.getBroadcasts(isAuth)
                    .mapNotNull { it.toBroadcastViewItem() }
                    .filter { it.message !in excludedIds }
            }
        }
    }

    override fun excludeBroadcast(messageId: String) {
        excludedIds.add(messageId)
    }
}
