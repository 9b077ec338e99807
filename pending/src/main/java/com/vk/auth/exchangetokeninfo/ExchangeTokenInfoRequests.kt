package com.vk.auth.exchangetokeninfo

import apicall.ApiCaller
import app.auth.dto.AuthExchangeTokenInfoDto
import api.request.SuperappBridgeHelper
import com.vk.api.sdk.auth.AccountProfileType
import com.vk.auth.main.UserItem
import com.vk.dto.common.id.UserId
import com.vk.superapp.api.core.SuperappApiCore
import com.vk.superapp.api.generated.ApiRequest
import io.reactivex.rxjava3.core.Observable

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
                    val targetAppId = SuperappApiCore.getConfig().appId
                    val apiRequest = ApiRequest(
                        "auth.getExchangeTokensInfo",
                        androidx.privacysandbox.ads.adservices.java.internal.a_2(),
                    ).apply {
                        // The chunk is sent as one comma-separated "exchange_tokens" value.
                        addCommaSeparated(exchangeTokensChunk, "exchange_tokens")
                        param("target_app_id", targetAppId)
                    }

                    val versionedApiRequest = SuperappBridgeHelper.createRequest(apiRequest)
                    // These flags let the call run with an anonymous token and no signed-in user.
                    versionedApiRequest.allowNoAuth = true
                    versionedApiRequest.useAnonymousToken = true
                    versionedApiRequest.skipAuthCheck = true

                    ApiCaller.asTaskBridged(versionedApiRequest, SuperappApiCore.getApiManager(), null, null, "", false)
                }
            )
            .flatMapIterable(
                ExchangeTokenInfoHelper.ToListMapper,
            )
            .doOnError(
                ExchangeTokenInfoHelper.ErrorLogger,
            )
    }

    fun AuthExchangeTokenInfoDto.buildExchangeTokenParams(
        uid: UserId?,
        exchangeToken: String,
        profileType: AccountProfileType,
        enrichedProfile: Boolean,
        linkToUserInfo: Long,
    ): UserItem.ExchangeUserItem {
        // If there is no profile, the first name is empty and the contact and photo fields are
        // null.
        return UserItem.ExchangeUserItem(
            uid,
            this.profile?.firstName().orEmpty(),
            this.profile?.contactPhone(),
            this.profile?.contactEmail(),
            this.profile?.photo100(),
            this.profile?.photo200(),
            exchangeToken,
            enrichedProfile,
            profileType,
        ).apply {
            this.linkToUserInfo = linkToUserInfo
        }
    }
}
