/*
 * Saves fetched exchange-token info for the matching user, then notifies the validator. The
 * profile id selects the entry from the given user list. Nothing happens when the profile, its id,
 * the matching entry or that entry's exchange token is missing.
 */
package com.vk.auth

import android.content.Context
import com.vk.auth.exchangetokeninfo.ExchangeTokenInfoRequests
import com.vk.auth.main.AuthValidator
import com.vk.auth.main.AuthValidator.UserEntry
import com.vk.dto.common.id.UserId
import kotlin.jvm.internal.Lambda
import app.auth.dto.AuthExchangeTokenInfoDto

internal class ExchangeTokenInfoSaver(
    private val context: Context,
    private val authTool: AuthValidator,
    private val userId: UserId,
    private val users: List<UserEntry>
) : Lambda<Unit>(1), (AuthExchangeTokenInfoDto) -> Unit {

    override fun invoke(info: AuthExchangeTokenInfoDto) {
        val profile = info.profile
        if (profile != null) {
            val id = profile.id
            if (id != null) {
                // If the list holds duplicate ids, the first matching entry is used.
                val matchingUser = users.firstOrNull { it.userId == id }
                if (matchingUser != null) {
                    val exchangeToken = matchingUser.exchangeToken
                    if (exchangeToken != null) {
                        // Only the account this saver was built for is saved as foreground; any
                        // other matching user is saved as not foreground.
                        val isForeground = id == userId
                        // Uses the entry's own exchange token and profile type; the validator is
                        // notified only after this save call returns.
                        ExchangeTokenInfoRequests.save(info, id, exchangeToken, matchingUser.profileType, isForeground, 0L)
                        authTool.onExchangeTokenInfoSaved(context)
                    }
                }
            }
        }
    }
}
