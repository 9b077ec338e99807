/*
 * Profile value returned by saveUserProfile; only the avatar URL may be null.
 */
package games.my.cloud.userrepository.user

data class UserProfileInfo(
    val id: String,
    val avatarUrl: String?,
    val firstName: String,
    val lastName: String,
    val nickName: String,
    val email: String,
    val sex: String
)
