package com.vk.auth.exchangetokeninfo

import app.auth.dto.AuthExchangeTokenInfoDto
import com.vk.api.sdk.auth.AccountProfileType
import com.vk.auth.main.AuthValidator
import com.vk.dto.common.id.UserId
import com.vk.superapp.api.core.SuperappApiCore
import com.vk.superapp.api.generated.ApiRequest
import io.reactivex.rxjava3.core.Observable
import requests.toApiCommand

internal object ExchangeTokenInfoRequests {
    private const val EXCHANGE_TOKENS_CHUNK_SIZE = 7

    /**
     * Requests the info for the exchange tokens. The tokens are split into chunks of
     * [EXCHANGE_TOKENS_CHUNK_SIZE], each chunk is sent as a separate request and the results are merged.
     */
    internal fun ArrayList<String>.getExchangeTokensInfo(): Observable<AuthExchangeTokenInfoDto> {
        val exchangeTokens = this
        val exchangeTokensSize = this.size
        // Ceiling division: 15 tokens give 15 / 7 = 2 plus 1 for the remainder, so 3 chunks. An
        // empty list gives no requests, and the merged stream completes without emitting.
        val requests = List(exchangeTokensSize / EXCHANGE_TOKENS_CHUNK_SIZE + if (exchangeTokensSize % EXCHANGE_TOKENS_CHUNK_SIZE == 0) 0 else 1) {
            val chunkIndex = it * EXCHANGE_TOKENS_CHUNK_SIZE

            if (chunkIndex < 0 || chunkIndex >= exchangeTokensSize) return@List emptyList()

            // Only the last chunk can be shorter: with 15 tokens, chunk 2 starts at 14 and holds
            // 15 - 14 = 1 token.
            val chunkSize = minOf(exchangeTokensSize - chunkIndex, EXCHANGE_TOKENS_CHUNK_SIZE)

            return@List List(chunkSize) { nestedIndex ->
                exchangeTokens[chunkIndex + nestedIndex]
            }
        }

        // merge subscribes to every chunk request at once, so results can arrive in any order
        // rather than token order. If one chunk fails, the whole stream errors after the log.
        return Observable
            .merge(
                requests.map { exchangeTokensChunk ->
                    val targetAppId = SuperappApiCore.getApiConfig().appId
                    val apiRequest = ApiRequest(
                        "auth.getExchangeTokensInfo",
                        ExchangeTokenInfoHelper.InfoParser,
                    ).apply {
                        // The chunk is sent as one comma-separated "exchange_tokens" value.
                        addCommaSeparated(exchangeTokensChunk, "exchange_tokens")
                        addIntInRange("target_app_id", targetAppId)
                    }

                    val versionedApiRequest = toApiCommand(apiRequest)
                    // The call runs with an anonymous token and no signed-in user.
                    versionedApiRequest.isAnonymous = true

                    versionedApiRequest.toObservable(null)
                }
            )
            .flatMapIterable(
                ExchangeTokenInfoHelper.ToListMapper,
            )
            .doOnError(
                ExchangeTokenInfoHelper.ErrorLogger,
            )
    }

    /** The info for the exchange tokens of a list, as the list's own call asks it. */
    fun getExchangeTokensInfo(exchangeTokens: List<String>): Observable<AuthExchangeTokenInfoDto> =
        ArrayList(exchangeTokens).getExchangeTokensInfo()

    fun AuthExchangeTokenInfoDto.buildExchangeTokenParams(
        uid: UserId?,
        exchangeToken: String,
        profileType: AccountProfileType,
        enrichedProfile: Boolean,
        linkToUserInfo: Long,
    ): AuthValidator.UserEntry {
        // If there is no profile, the first name is empty and the contact and photo fields are
        // null.
        return AuthValidator.UserEntry(
            uid ?: UserId.DEFAULT,
            this.profile?.firstName().orEmpty(),
            null,
            this.profile?.contactPhone(),
            this.profile?.contactEmail(),
            this.profile?.photo200() ?: this.profile?.photo100(),
            exchangeToken,
            enrichedProfile,
            profileType,
        ).apply {
            this.timestamp = linkToUserInfo
        }
    }

    /** The exchange users whose token info was saved, the latest for each user. */
    internal val savedUsers = LinkedHashMap<UserId, AuthValidator.UserEntry>()

    /** Keeps the user [info] describes, with its exchange token, in place of any earlier one. */
    fun save(
        info: AuthExchangeTokenInfoDto,
        uid: UserId,
        exchangeToken: String,
        profileType: AccountProfileType,
        isForeground: Boolean,
        linkToUserInfo: Long,
    ) {
        val user = info.buildExchangeTokenParams(uid, exchangeToken, profileType, isForeground, linkToUserInfo)
        synchronized(savedUsers) { savedUsers[uid] = user }
    }
}
