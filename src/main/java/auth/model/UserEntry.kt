package auth.model

import com.vk.api.sdk.auth.AccountProfileType
import com.vk.dto.common.id.UserId

/**
 * A saved account as the profile carousel shows it: its id, exchange token, names and contacts,
 * the counter kept per id in the presenter's cache, and the stored user's row id.
 */
data class UserEntry(
    val uid: UserId,
    val exchangeToken: String,
    val firstName: String,
    val lastName: String?,
    val avatar: String?,
    val phone: String?,
    val email: String?,
    val notificationCounter: Int,
    val accountProfileType: AccountProfileType,
    val id: Long
) {
    val userId: UserId get() = uid

    val avatarId: Int get() = notificationCounter

    val name: String get() = listOfNotNull(firstName, lastName).joinToString(" ")

    /** The key the account's info is asked for by: its exchange token. */
    fun exchangeKey(): String = exchangeToken
}
