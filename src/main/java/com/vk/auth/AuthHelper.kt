/*
 * Builds the Rx chains that sign a user in by silent token, exchange token, saved auth state or an
 * account already in hand, and the chain that registers exchange-token accounts. Each sign-in path
 * produces an Observable of AuthAccount and passes it through handleAuthResult, which applies the
 * meta info and then the shared result handler. Most entry points then deliver on the main thread.
 * authenticateWithExchangeData instead fetches every user named in the exchange data in parallel
 * and hands the collected list to a deduplicating step. Bridges and SuperappApiCore are read when
 * a chain is built, so they must be ready before any call.
 */
package com.vk.auth

import account.AuthAccount
import android.content.Context
import authstate.AuthState
import bundles.BundleSerializer
import com.vk.api.sdk.auth.AccountProfileType
import com.vk.auth.internal.AuthLibBridge
import com.vk.auth.main.AuthConfigHolder
import com.vk.auth.main.AuthMetaInfo
import com.vk.auth.main.AuthValidator
import com.vk.auth.main.VkClientAuthLib
import com.vk.auth.main.AuthValidator.UserEntry
import com.vk.dto.common.id.UserId
import com.vk.jalsavel.JalsaVelInfo
import com.vk.superapp.api.core.SuperappApiCore
import com.vk.superapp.api.internal.oauthrequests.AuthByExchangeToken
import com.vk.superapp.bridges.AccountBridge
import auth.model.AuthPayload
import auth.model.VkAuthExchangeLoginData
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import requests.ApiRequestExecutor
import bridges.SuperappBridges

object AuthHelper {
    fun authenticateWithExchangeData(
        validator: AuthValidator?,
        context: Context,
        data: VkAuthExchangeLoginData,
        account: AuthAccount
    ): Completable {
        // With no validator, or with the exact DEFAULT instance (an identity check, not equality),
        // there is nothing to register, so the chain completes at once.
        if (validator == null || data === VkAuthExchangeLoginData.DEFAULT) {
            return Completable.complete()
        }

        // The sequence is lazy, so the mappers run only when toList below forces it. The extra
        // users come first and the signed-in account comes last.
        val additionalUsers = data.additionalDataItems
            .asSequence()
            .map(ExchangeUserItemMapper)
        // An unknown profile code makes the lookup return null, which falls back to NORMAL.
        val profileType = AccountProfileType.Companion.a(data.profileType.code) ?: AccountProfileType.NORMAL
        // The signed-in account's own entry is built from the exchange data with the account's
        // user id and the true flag. Every entry is then turned into a fetch by UserFetchMapper.
        val users = additionalUsers
            .plus(
                UserEntry(
                    account.userId,
                    data.name,
                    null,
                    null,
                    null,
                    data.avatar,
                    data.exchangeToken,
                    true,
                    profileType
                )
            )
            .map(UserFetchMapper(validator, context))
            .toList()

        // merge subscribes to all fetches at once, so the list is in completion order, not input
        // order, and one failing fetch fails the whole Completable. The collected list goes to
        // AccountsDeduplicator.
        return Single.merge(users)
            .observeOn(Schedulers.io())
            .collectInto(ArrayList<UserEntry>(), UserListAppender)
            .flatMapCompletable(
                AccountsDeduplicator(context, validator, account)
            )
    }

    /**
     * Users flagged isExchangeUser in their extras go through the exchange-token path with
     * UserId.DEFAULT. All others go through the silent-token API with the given auth state.
     */
    fun authBySilentUser(
        context: Context,
        authState: AuthState,
        silentUser: JalsaVelInfo,
        authMetaInfo: AuthMetaInfo
    ): Observable<AuthAccount> {
        val extras = silentUser.extras
        return if (extras != null && extras.getBoolean("isExchangeUser")) {
            authByExchangeToken(context, silentUser.token, UserId.DEFAULT, authMetaInfo)
        } else {
            // Any failure reading or serializing the configured extra params yields null, so the
            // request is sent without them instead of failing.
            val extraParams = try {
                AuthConfigHolder.get().config.extraParams?.let { BundleSerializer.toJson(it) }
            } catch (e: Throwable) {
                null
            }
            val appContext = context.applicationContext
            val authObservable = SuperappBridges.getApiBridge().auth
                .authBySilentToken(authState, silentUser.token, silentUser.authData, null, extraParams)
            handleAuthResult(authObservable, appContext, authMetaInfo, authState)
                .observeOn(AndroidSchedulers.mainThread())
        }
    }

    fun authByExchangeToken(
        context: Context,
        exchangeToken: String,
        userId: UserId,
        authMetaInfo: AuthMetaInfo,
        forceExchange: Boolean = false
    ): Observable<AuthAccount> {
        // Exchange is forced when the caller asks for it or the meta info's options are disabled.
        // For example, forceExchange=false with isEnabled=false gives true, and with
        // isEnabled=true gives false.
        val exchangeForced = forceExchange || !authMetaInfo.options.isEnabled
        val deviceId = SuperappApiCore.getDeviceId()
        val appId = SuperappApiCore.getApiConfig().appId
        // The request carries this device's id and the configured app id, with no initiator.
        val request = ApiRequestExecutor.toObservable(
            AuthByExchangeToken(
                deviceId,
                userId,
                exchangeToken,
                appId,
                AuthByExchangeToken.Initiator.NO_INITIATOR,
                exchangeForced
            ),
            SuperappApiCore.getApiManager(),
            null,
            null,
            "",
            false
        )
        val observable: Observable<AuthAccount> = request
        val appContext = context.applicationContext
        return handleAuthResult(observable, appContext, authMetaInfo)
            .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Runs JalsaVelCallable on the io scheduler. With withAuthResult false, the raw account is
     * returned without meta info, without result handling and without the switch to the main
     * thread.
     */
    fun jalsaVel(
        appContext: Context,
        user: JalsaVelInfo,
        authMetaInfo: AuthMetaInfo,
        withAuthResult: Boolean = true
    ): Observable<AuthAccount> {
        val config = AuthLibBridge.config
        val observable = Observable.fromCallable(
            JalsaVelCallable(authMetaInfo, user, VkClientAuthLib.config.silentTokenExchanger, appContext)
        ).subscribeOn(Schedulers.io())
        return if (withAuthResult) {
            handleAuthResult(observable, appContext, authMetaInfo).observeOn(AndroidSchedulers.mainThread())
        } else {
            observable
        }
    }

    /**
     * Maps each emitted account through AuthResultMapper; authByState applies this before result
     * handling.
     */
    fun mapAuthResult(observable: Observable<AuthAccount>): Observable<AuthAccount> {
        return observable.map(AuthResultMapper)
    }

    /**
     * Maps each account through AuthMetaInfoApplier with the given meta info; handleAuthResult
     * runs this before its handler.
     */
    fun applyMetaInfo(observable: Observable<AuthAccount>, authMetaInfo: AuthMetaInfo): Observable<AuthAccount> {
        return observable.map(AuthMetaInfoApplier(authMetaInfo))
    }

    /**
     * The shared final stage of the sign-in paths: meta info is applied first, then
     * AuthResultHandler turns each account into an inner stream.
     */
    fun handleAuthResult(
        observable: Observable<AuthAccount>,
        context: Context,
        authMetaInfo: AuthMetaInfo,
        authState: AuthState? = null,
        exchangeInfo: AuthPayload? = null
    ): Observable<AuthAccount> {
        val router = AuthLibBridge.authRouter
        val accountData = SuperappBridges.getAuthBridge()
        // The current user id is read from the auth bridge when the chain is built, not when it is
        // subscribed. A maxConcurrency of Int.MAX_VALUE lets any number of inner streams run at
        // once.
        return applyMetaInfo(observable, authMetaInfo)
            .flatMap(
                AuthResultHandler(exchangeInfo, authMetaInfo, context, accountData.getUserId(), authState, router),
                Int.MAX_VALUE
            )
    }

    /**
     * Sends an account already in hand through result handling. observeOn(io) moves the handler's
     * work off the calling thread before results return on the main thread.
     */
    fun authByAccount(
        context: Context,
        account: AuthAccount,
        authMetaInfo: AuthMetaInfo
    ): Observable<AuthAccount> {
        return handleAuthResult(Observable.just(account).observeOn(Schedulers.io()), context, authMetaInfo)
            .observeOn(AndroidSchedulers.mainThread())
    }

    fun authByState(
        context: Context,
        authState: AuthState,
        authMetaInfo: AuthMetaInfo
    ): Observable<AuthAccount> {
        val model = AuthLibBridge.authModel
        AuthLibBridge.authRouter
        val appContext = context.applicationContext
        // Same null fallback for extra params as the silent-token path.
        val extraParams = try {
            AuthConfigHolder.get().config.extraParams?.let { BundleSerializer.toJson(it) }
        } catch (e: Throwable) {
            null
        }
        // Authenticates the saved state with the configured app id. Unlike the silent-token and
        // exchange paths, the raw result passes through AuthResultMapper before handling.
        val observable = mapAuthResult(
            SuperappBridges.getApiBridge().auth
                .authenticate(authState, SuperappApiCore.getApiConfig().appId, null, null, extraParams)
        )
        return handleAuthResult(observable, appContext, authMetaInfo, authState)
            .observeOn(AndroidSchedulers.mainThread())
    }
}
