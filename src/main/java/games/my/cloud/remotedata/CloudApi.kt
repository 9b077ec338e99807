/*
 * Declares the backend's endpoints as Retrofit calls: token exchange, settings, game catalog,
 * profile, quests, launch queue, plans and billing, cards, feedback and cancellation, launchers
 * and sessions, banners, broadcasts and TV sign-in. Most calls pass the access token in the
 * "access-token" header. requestAccessToken, getGames, getTermsVersions, checkGeo, initTvAuth and
 * verifyTvForward send no token. Suspend calls that return a body type throw Retrofit's
 * HttpException on a non-2xx status. The other shapes behave differently: redeemCodes and checkGeo
 * return an unexecuted Call, and applyCancellationDiscount returns a Response that must be checked
 * for success.
 */
package games.my.cloud.remotedata

import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.PATCH
import retrofit2.http.Path
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Query

import games.my.cloud.remotedata.dto.AccessTokenRequest
import games.my.cloud.remotedata.dto.AccessTokenResponse
import games.my.cloud.remotedata.dto.AuthTVApiRequest
import games.my.cloud.remotedata.dto.AuthTVInitRequest
import games.my.cloud.remotedata.dto.AuthTVInitResponse
import games.my.cloud.remotedata.dto.AuthTVVerifyRequest
import games.my.cloud.remotedata.dto.AuthTVVerifyResponse
import games.my.cloud.remotedata.dto.BannerRemote
import games.my.cloud.remotedata.dto.BroadcastResponse
import games.my.cloud.remotedata.dto.BuyTariffRequest
import games.my.cloud.remotedata.dto.CardActiveRequest
import games.my.cloud.remotedata.dto.CardAddResponse
import games.my.cloud.remotedata.dto.CardResponse
import games.my.cloud.remotedata.dto.CheckEventResponse
import games.my.cloud.remotedata.dto.CodesRequest
import games.my.cloud.remotedata.dto.ConnectVKRequest
import games.my.cloud.remotedata.dto.ConnectVKResponse
import games.my.cloud.remotedata.dto.FeedbackApplyDiscountResponse
import games.my.cloud.remotedata.dto.FeedbackCheckDiscountResponse
import games.my.cloud.remotedata.dto.FeedbackProcessCancelRequest
import games.my.cloud.remotedata.dto.FeedbackSendRequest
import games.my.cloud.remotedata.dto.FeedbackTagsResponse
import games.my.cloud.remotedata.dto.GameResponse
import games.my.cloud.remotedata.dto.GameSessionResponse
import games.my.cloud.remotedata.dto.GetSettingsResponse
import games.my.cloud.remotedata.dto.LaunchQueueResponse
import games.my.cloud.remotedata.dto.PagedResponse
import games.my.cloud.remotedata.dto.PaymentResponse
import games.my.cloud.remotedata.dto.QuestsResponse
import games.my.cloud.remotedata.dto.RegisterUserRequest
import games.my.cloud.remotedata.dto.ServerLoadResponse
import games.my.cloud.remotedata.dto.SetDeviceIdRequest
import games.my.cloud.remotedata.dto.SetNewsletterConsentRequest
import games.my.cloud.remotedata.dto.StartLauncherResponse
import games.my.cloud.remotedata.dto.StopSessionInfoRequest
import games.my.cloud.remotedata.dto.StopSessionInfoResponse
import games.my.cloud.remotedata.dto.TariffBuyResponse
import games.my.cloud.remotedata.dto.TariffBuySberResponse
import games.my.cloud.remotedata.dto.TariffCancelStartResponse
import games.my.cloud.remotedata.dto.TariffPlanResponse
import games.my.cloud.remotedata.dto.TermsGetResponse
import games.my.cloud.remotedata.dto.UserProfileResponse

import retrofit2.Call
import retrofit2.Response

interface CloudApi {

    companion object {

        /**
         * Header name shared by every authenticated call. It must be a compile-time const because
         * annotation arguments cannot be runtime values.
         */
        const val ACCESS_TOKEN = "access-token"
    }

    /**
     * Carries no access-token header, since this call is how a token is obtained; the body is
     * serialized by the configured converter.
     */
    @POST("oauth/token")
    suspend fun requestAccessToken(@Body body: AccessTokenRequest): AccessTokenResponse

    @GET("api/settings")
    suspend fun getSettings(@Header(ACCESS_TOKEN) accessToken: String): GetSettingsResponse

    /**
     * Retrofit omits any query parameter whose value is null, so only non-null filters reach the
     * server. Order is the exception because it defaults to "-priority", and callers must pass
     * null explicitly to drop it. The genres list becomes repeated parameters; for example,
     * listOf("a","b") yields genres=a&genres=b. isNotFree is sent as is_sellable=true or false.
     */
    @GET("api/games/")
    suspend fun getGames(
        @Query("page") page: Int? = null,
        @Query("page_size") pageSize: Int? = null,
        @Query("o") order: String? = "-priority",
        @Query("search") search: String? = null,
        @Query("is_sellable") isNotFree: Boolean? = null,
        @Query("genres") genres: List<String>? = null,
        @Query("launchers") launchers: String? = null,
        @Query("gamepad_support") isGamePadSupport: Boolean? = null,
        @Query("categories") categories: String? = null
    ): PagedResponse<GameResponse>

    /**
     * The version query is fixed inside the relative URL, so it is sent on every call and cannot
     * be varied per request.
     */
    @GET("api/users/me/?version=2.0")
    suspend fun getUserProfile(@Header(ACCESS_TOKEN) accessToken: String): UserProfileResponse

    /**
     * Page and page size are non-null Ints with defaults 1 and 20, so both are always sent.
     */
    @GET("api/quests/")
    suspend fun getQuestList(
        @Header(ACCESS_TOKEN) accessToken: String,
        @Query("page") page: Int = 1,
        @Query("page_size") pageSize: Int = 20,
    ): PagedResponse<QuestsResponse>

    /**
     * Returns Unit, so any response body is discarded; completing without an exception means a 2xx
     * status.
     */
    @POST("api/quests/{id}/check")
    suspend fun checkQuest(@Header(ACCESS_TOKEN) accessToken: String, @Path("id") vkQuestId: Long)

    @GET("api/queue/")
    suspend fun getQueue(@Header(ACCESS_TOKEN) accessToken: String): LaunchQueueResponse

    @DELETE("api/queue/delete/")
    suspend fun deleteQueue(@Header(ACCESS_TOKEN) accessToken: String)

    @POST("api/users/register/")
    suspend fun registerUser(
        @Header(ACCESS_TOKEN) accessToken: String,
        @Body body: RegisterUserRequest
    ): UserProfileResponse

    /**
     * Returns a bare list rather than a paged wrapper, and the version is pinned in the path as in
     * getUserProfile.
     */
    @GET("api/plans/?version=2.0")
    suspend fun getPlans(@Header(ACCESS_TOKEN) accessToken: String): List<TariffPlanResponse>

    /**
     * When no body is given, a default-constructed BuyTariffRequest is sent. The plan id is
     * URL-encoded into the path.
     */
    @POST("api/plans/{id}/purchase/")
    suspend fun buyTariff(
        @Header(ACCESS_TOKEN) accessToken: String,
        @Path("id") planId: String,
        @Body body: BuyTariffRequest = BuyTariffRequest(),
    ): TariffBuyResponse

    @POST("api/userplan/{plan_id}/cancel/")
    suspend fun cancelUserPlan(
        @Header(ACCESS_TOKEN) accessToken: String,
        @Path("plan_id") planId: String
    )

    /**
     * Shares TariffBuyResponse with buyTariff and getOrderWidget, so callers can treat all three
     * results the same way.
     */
    @POST("api/overlimits/{id}/purchase/")
    suspend fun purchaseOverlimit(
        @Header(ACCESS_TOKEN) accessToken: String, @Path("id") overlimitId: String
    ): TariffBuyResponse

    /**
     * Unlike getQuestList, page and page size have no defaults here and must be supplied by the
     * caller.
     */
    @GET("api/billing/orders/")
    suspend fun getOrders(
        @Header(ACCESS_TOKEN) accessToken: String, @Query("page") page: Int, @Query("page_size") pageSize: Int
    ): PagedResponse<PaymentResponse>

    /**
     * Not a suspend function: nothing is sent until the caller executes or enqueues the Call. The
     * body is decoded as Any, leaving its shape to the converter, and HTTP errors come back as an
     * unsuccessful Response rather than an exception.
     */
    @POST("api/codes/")
    fun redeemCodes(
        @Header(ACCESS_TOKEN) accessToken: String,
        @Body body: CodesRequest,
    ): Call<Any>

    /**
     * The header is declared after the query parameters; parameter order has no effect on the
     * request Retrofit builds.
     */
    @GET("api/games/recent/")
    suspend fun getRecentGames(
        @Query("page") page: Int,
        @Query("page_size") pageSize: Int,
        @Header(ACCESS_TOKEN) accessToken: String,
    ): PagedResponse<GameResponse>

    @GET("api/game_sessions/")
    suspend fun getGameSessions(
        @Query("page") page: Int,
        @Query("page_size") pageSize: Int,
        @Header(ACCESS_TOKEN) accessToken: String,
    ): PagedResponse<GameSessionResponse>

    @GET("api/billing/orders/{id}/widget/")
    suspend fun getOrderWidget(
        @Header(ACCESS_TOKEN) accessToken: String, @Path("id") orderId: String
    ): TariffBuyResponse

    @POST("api/users/connect_vk")
    suspend fun connectVk(
        @Header(ACCESS_TOKEN) accessToken: String,
        @Body body: ConnectVKRequest
    ): ConnectVKResponse

    /**
     * When no body is given, a default-constructed CardActiveRequest is sent as the PATCH body.
     */
    @PATCH("api/cards/{id}/")
    suspend fun setCardActive(
        @Header(ACCESS_TOKEN) accessToken: String, @Path("id") id: String, @Body body: CardActiveRequest = CardActiveRequest()
    )

    @DELETE("api/cards/{id}/")
    suspend fun deleteCard(@Header(ACCESS_TOKEN) accessToken: String, @Path("id") id: String)

    @GET("api/cards/")
    suspend fun getCards(@Header(ACCESS_TOKEN) accessToken: String): List<CardResponse>

    @POST("api/cards/")
    suspend fun addCard(@Header(ACCESS_TOKEN) accessToken: String): CardAddResponse

    @POST("api/nps/")
    suspend fun sendNpsFeedback(@Header(ACCESS_TOKEN) accessToken: String, @Body body: FeedbackSendRequest)

    @GET("api/feedback/check_cancellation_discount")
    suspend fun checkCancellationDiscount(@Header(ACCESS_TOKEN) accessToken: String): FeedbackCheckDiscountResponse

    @GET("api/feedback/tags/")
    suspend fun getFeedbackTags(@Header(ACCESS_TOKEN) accessToken: String): List<FeedbackTagsResponse>

    /**
     * The cause parameter is a non-null Int defaulting to 0, so it is always present in the query.
     */
    @GET("api/feedback/retrieval/start")
    suspend fun startTariffCancellation(
        @Header(ACCESS_TOKEN) accessToken: String,
        @Query("cause") reasonId: Int = 0,
    ): TariffCancelStartResponse

    @POST("api/feedback/retrieval/process")
    suspend fun processFeedbackCancel(
        @Header(ACCESS_TOKEN) accessToken: String,
        @Body body: FeedbackProcessCancelRequest,
    )

    /**
     * Wrapped in Response, so a non-2xx status does not throw. Callers must check isSuccessful,
     * and body() can be null.
     */
    @POST("api/feedback/apply_cancellation_discount")
    suspend fun applyCancellationDiscount(
        @Header(ACCESS_TOKEN) accessToken: String
    ): Response<FeedbackApplyDiscountResponse>

    /**
     * Despite the get prefix this is a POST. It returns the same LaunchQueueResponse type as
     * getQueue.
     */
    @POST("api/game_launchers/{id}/queue/")
    suspend fun getLauncherQueue(
        @Header(ACCESS_TOKEN) accessToken: String,
        @Path("id") launcherId: Int,
    ): LaunchQueueResponse

    @POST("api/game_launchers/{id}/mobile/")
    suspend fun startLauncher(
        @Header(ACCESS_TOKEN) accessToken: String,
        @Path("id") launcherId: Int,
    ): StartLauncherResponse

    @POST("api/game_launchers/{id}/force_kill_sessions/")
    suspend fun forceKillLauncherSessions(
        @Header(ACCESS_TOKEN) accessToken: String,
        @Path("id") launcherId: Int,
    )

    /**
     * PUT replaces the slot session identified by the Long id with the given
     * StopSessionInfoRequest body.
     */
    @PUT("api/slot_sessions/{id}/")
    suspend fun stopSessionInfo(
        @Header(ACCESS_TOKEN) accessToken: String,
        @Path("id") sessionId: Long,
        @Body body: StopSessionInfoRequest,
    ): StopSessionInfoResponse

    /**
     * Returns the same StartLauncherResponse type as startLauncher.
     */
    @POST("api/pingtest")
    suspend fun ping(
        @Header(ACCESS_TOKEN) accessToken: String,
    ): StartLauncherResponse

    @POST("api/users/set_device_id/")
    suspend fun setDeviceId(@Header(ACCESS_TOKEN) accessToken: String, @Body body: SetDeviceIdRequest)

    @POST("api/quests/{id}/finish")
    suspend fun finishQuest(@Header(ACCESS_TOKEN) accessToken: String, @Path("id") questId: Long)

    /**
     * Needs no access token, so it can be called before the user is signed in.
     */
    @GET("api/users/terms_versions")
    suspend fun getTermsVersions(): TermsGetResponse

    @GET("api/billing/orders/{id}/")
    suspend fun getOrder(@Header(ACCESS_TOKEN) accessToken: String, @Path("id") id: String): PaymentResponse

    @GET("api/queue/server_load/")
    suspend fun getServerLoad(@Header(ACCESS_TOKEN) accessToken: String): ServerLoadResponse

    @GET("api/advertising/check_event_v2")
    suspend fun checkAdvertisingEvent(
        @Header(ACCESS_TOKEN) accessToken: String,
        @Query("openudid") openUDID: String
    ): CheckEventResponse

    /**
     * Not a suspend function and sends no token. The Unit body is discarded, so the caller learns
     * the outcome only from the executed Response status.
     */
    @GET("api/users/check_geo/")
    fun checkGeo(): Call<Unit>

    @GET("api/banners")
    suspend fun getBanners(@Header(ACCESS_TOKEN) accessToken: String): List<BannerRemote>

    @GET("api/broadcast/")
    suspend fun getBroadcasts(@Header(ACCESS_TOKEN) accessToken: String): PagedResponse<BroadcastResponse>

    /**
     * Unlike the catalog path "api/games/", this path has no trailing slash, and the id is
     * URL-encoded into it.
     */
    @GET("api/games/{id}")
    suspend fun getGame(@Header(ACCESS_TOKEN) accessToken: String, @Path("id") gcInternalId: String): GameResponse

    @POST("api/users/set_newsletter_consent")
    suspend fun setNewsletterConsent(@Header(ACCESS_TOKEN) accessToken: String, @Body body: SetNewsletterConsentRequest)

    @POST("api/smart_pay/invoices/{id}/process_payment")
    suspend fun processInvoicePayment(@Header(ACCESS_TOKEN) accessToken: String, @Path("id") invoiceId: String)

    /**
     * The TV forward endpoints sit outside the "api/" prefix and, like requestAccessToken, carry
     * no access token.
     */
    @POST("tvauth/forward/init")
    suspend fun initTvAuth(@Body body: AuthTVInitRequest): AuthTVInitResponse

    @POST("tvauth/forward/verify")
    suspend fun verifyTvForward(@Body body: AuthTVVerifyRequest): AuthTVVerifyResponse

    /**
     * Unlike the two forward calls above, this verification requires the signed-in user's access
     * token.
     */
    @POST("api/tvauth/verification")
    suspend fun verifyTvAuth(@Header(ACCESS_TOKEN) accessToken: String, @Body body: AuthTVApiRequest)
    
    /**
     * Takes the same optional BuyTariffRequest default as buyTariff but posts to a separate
     * invoice endpoint and returns TariffBuySberResponse.
     */
    @POST("api/smart_pay/plans/{id}/create_invoice")
    suspend fun buyTariffSber(
        @Header(ACCESS_TOKEN) accessToken: String,
        @Path("id") planId: String,
        @Body body: BuyTariffRequest = BuyTariffRequest(),
    ): TariffBuySberResponse

}
