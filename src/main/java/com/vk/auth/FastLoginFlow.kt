/*
 * Finishes a login for a received account. It rebuilds the account with the payload, a target
 * flagged for exchange login, and fallback extras, then tracks funnel events. Next it runs three
 * Completables together and emits the rebuilt account once all finish. The first observes the
 * account, merges provider results and then reports completion analytics; the other two run on the
 * io scheduler. An error in any branch fails the whole stream, and nothing is emitted.
 */
package com.vk.auth

import android.content.Context
import android.os.Bundle
import account.AuthAccount
import authstate.AuthState
import com.vk.auth.internal.AuthLibBridge
import com.vk.auth.main.AuthConfigHolder
import com.vk.auth.main.AuthMetaInfo
import com.vk.auth.main.AuthScreenOpener
import com.vk.auth.main.JalsaVelSource
import com.vk.dto.common.id.UserId
import com.vk.registration.funnels.RegistrationFunnelsTracker
import com.vk.stat.sak.scheme.SchemeStatSak.TypeRegistrationItem.EventType
import auth.model.AuthPayload
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.schedulers.Schedulers
import bridges.SuperappBridges

internal class FastLoginFlow(
    private val params: AuthPayload?,
    private val authMetaInfo: AuthMetaInfo,
    private val context: Context,
    private val prevUserId: UserId,
    private val extraData: AuthState?,
    private val authSettings: AuthScreenOpener?
) : Function1<AuthAccount, ObservableSource<out AuthAccount>> {

    override fun invoke(account: AuthAccount): Observable<AuthAccount> {
        // isExchangeLogin is true only for FAST_LOGIN or SILENT_LOGIN; any other source gives
        // false.
        val authTarget = authMetaInfo.authTarget.copy(
            isExchangeLogin = (authMetaInfo.jalsaVelSource == JalsaVelSource.FAST_LOGIN) || (authMetaInfo.jalsaVelSource == JalsaVelSource.SILENT_LOGIN)
        )
        val authResult = account.copy(
            payload = params,
            target = authTarget,
            extras = account.extras ?: runCatching { AuthConfigHolder.get().config.extraParams }.getOrNull()
        )
        val analyticsDelegate = AuthAnalyticsCompletedDelegate(authMetaInfo, authResult, false)
        val userId = authResult.userId
        // Both funnel events are tracked synchronously when invoke runs, before anything below is
        // subscribed. ACCESS_TOKEN_PROVIDED always comes first.
        RegistrationFunnelsTracker.trackEvent(EventType.ACCESS_TOKEN_PROVIDED)
        RegistrationFunnelsTracker.trackEvent(analyticsDelegate.eventType, analyticsDelegate.screen, userId.value)

        // merge subscribes all three branches at once, so they keep no order among themselves.
        // andThen emits authResult only after every branch completes.
        return Completable.merge(
            listOf(
                AuthLibBridge.authModel.observeAccount(authResult)
                    .flatMapCompletable(ProviderResultsMerger(context, authResult))
                    .doOnComplete { notifyAnalytics(analyticsDelegate, prevUserId, authResult) },
                Completable.fromAction { trackLoginSuccess(authResult) }.subscribeOn(Schedulers.io()),
                Completable.fromAction { validateAuthResult(authResult, extraData, authSettings) }.subscribeOn(Schedulers.io())
            )
        ).andThen(Observable.just(authResult))
    }

    private fun notifyAnalytics(
        delegate: AuthAnalyticsCompletedDelegate,
        prevUserId: UserId,
        authResult: AuthAccount
    ) {
        delegate.trackCompleted(prevUserId, authResult.userId)
    }

    private fun validateAuthResult(
        authResult: AuthAccount,
        extraData: AuthState?,
        authSettings: AuthScreenOpener?
    ) {
        val token = authResult.accessToken
        if (token.isNullOrBlank() || extraData == null || authSettings == null) {
            return
        }
    }

    /**
     * The user id reaches the analytics bridge twice: first inside a Bundle under the key USER_ID
     * through updateUserId, then directly through setUserId.
     */
    private fun trackLoginSuccess(authResult: AuthAccount) {
        val userId = authResult.userId
        SuperappBridges.getAnalyticsBridge().updateUserId(Bundle().apply {
            putParcelable("USER_ID", userId)
        })
        SuperappBridges.getAnalyticsBridge().setUserId(userId)
    }
}
