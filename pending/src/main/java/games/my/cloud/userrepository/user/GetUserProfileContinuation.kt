package games.my.cloud.userrepository.user

import entities.UserEntity
import io.sentry.K0_2
import kotlinx.coroutines.flow.firstOrNull

/**
 * Reads only the first value of userFlow, or null if it ends empty.
 */
internal suspend fun UserRepositoryImpl.getUserProfile(): UserEntity? = checkGeo.userFlow().firstOrNull().also {
    // "-1" marks a missing user or user id
    K0_2.g("userID", it?.userId ?: "-1")
}
