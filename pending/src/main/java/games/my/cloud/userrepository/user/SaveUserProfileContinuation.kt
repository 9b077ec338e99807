/*
 * Converts a profile response, publishes the derived profile info, then stores the cached user,
 * returning that info.
 */
package games.my.cloud.userrepository.user

import games.my.cloud.remotedata.dto.UserProfileResponse

internal suspend fun UserRepositoryImpl.saveUserProfile(
    response: UserProfileResponse
): UserProfileInfo? {
    val user = toUserCached(response)

    return user?.let { toUserProfileInfo(it) }
        .also {
            shouldShowCustomMessage.value = it
        }
        .also {
            // Runs even when user is null.
            checkGeo.setAndWrite(user)
        }
}
