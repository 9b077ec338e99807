/*
 * Base presenter for the profile carousel: it keeps the user list, the selected user id (saved to
 * and restored from the state Bundle) and a cache of avatar ids by uid. It calls loadUsers on
 * attach, after every auth result, and when a login is asked for but the selected id matches no
 * stored user; that call needs this object to be an ExchangeLoginPresenter. fetchUserEntries
 * requests exchange-token info for the current users, builds refreshed entries and pushes each one
 * to the view. Logging in with the selected user runs authByExchangeToken with progress shown,
 * then sends a stat event.
 */
package com.vk.auth.init.carousel

import android.os.Bundle
import android.util.LongSparseArray
import auth.model.UserEntry
import com.vk.api.sdk.auth.AccountProfileType
import com.vk.auth.AuthHelper
import com.vk.auth.base.BaseAuthPresenter
import com.vk.auth.commonerror.utils.CommonErrorRxUtils
import com.vk.auth.exchangetokeninfo.ExchangeTokenInfoRequests
import com.vk.auth.exchangetokeninfo.ExchangeTokenInfoRequests.buildExchangeTokenParams
import com.vk.auth.init.exchange.ExchangeLoginPresenter
import com.vk.auth.main.AuthStatSender
import com.vk.auth.main.AuthMetaInfo
import com.vk.auth.main.JalsaVelSource
import com.vk.auth.utils.VkErrorMapper
import com.vk.backoff.retryWithExponentialBackoff
import com.vk.dto.common.id.UserId
import com.vk.dto.common.id.isValid
import com.vk.superapp.core.api.models.AuthAnswer
import com.vk.superapp.core.utils.VKCLogger
import app.errors.ui.ErrorViewMapper
import errors2.ApiErrorHandler
import account.AuthAccount
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import schedulers.RxSchedulers

abstract class BaseProfileCarouselPresenter<V : ProfileCarouselView>(state: Bundle?) : BaseAuthPresenter<V>(), ProfileCarouselPresenter<V> {

    val users = ArrayList<UserEntry>()
    /**
     * Restored from the saved state; null on first start or when nothing was saved.
     */
    var selectedUserId: UserId? = state?.getParcelable(SELECTED_USER_ID)
    /**
     * Keyed by uid value and written on the main thread as refreshed entries arrive.
     */
    val avatarCache = LongSparseArray<Int?>()


    override fun attachView(view: V) {
        // Reloads users once the view is attached; the cast throws ClassCastException if a
        // subclass is not an ExchangeLoginPresenter.
        super.attachView(view)
        (this as ExchangeLoginPresenter).loadUsers(false)
    }

    final override fun onSaveInstanceState(outState: Bundle) {
        outState.run {
            putParcelable(SELECTED_USER_ID, selectedUserId)
        }
    }

    open fun shouldUseOneTap(): Boolean {
        return false
    }

    fun fetchUserEntries() {
        // One request key per current user, in list order.
        val requests = users.map { user -> user.exchangeKey() }
        // On error the request is retried up to 4 times with growing delays; it runs on io, and
        // each info item maps to zero or one entry.
        val observable = ExchangeTokenInfoRequests.getExchangeTokensInfo(requests)
            .retryWithExponentialBackoff(maxRetries = 4)
            .subscribeOn(RxSchedulers.io)
            .flatMap flatMap@{ info ->
                val uid = info.profile?.id ?: return@flatMap Observable.empty<UserEntry>()
                // A missing or invalid profile id emits nothing, so that user's item stays as it
                // is.
                if (!uid.isValid) {
                    return@flatMap Observable.empty<UserEntry>()
                }

                // When no stored user has this uid, exchangeToken becomes empty and the branch
                // below drops the item.
                val user = users.find { it.uid == uid }
                val userId = user?.id ?: 0L
                val exchangeToken = user?.exchangeToken.orEmpty()

                if (exchangeToken.isEmpty()) {
                    VKCLogger.logError("Exchange token is empty in Carousel!")
                    return@flatMap Observable.empty<UserEntry>()
                } else {
                    // Cannot fail here: a null user already led to an empty token above.
                    requireNotNull(user)
                    val params = info.buildExchangeTokenParams(uid, exchangeToken, user.accountProfileType, false, userId)
                    // Destructures by position: the first component is skipped, then first name,
                    // last name, phone, email and avatar.
                    val (_, firstName, lastName, phone, email, avatar) = params
                    // The rebuilt entry keeps the stored token and profile type, using NORMAL when
                    // the type is null.
                    val userEntry = UserEntry(
                        uid,
                        exchangeToken,
                        firstName,
                        lastName,
                        avatar,
                        phone,
                        email,
                        info.notificationCounter,
                        user.accountProfileType ?: AccountProfileType.NORMAL,
                        0L
                    )
                    Observable.just(userEntry)
                }
            }
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext { user ->
                avatarCache.put(user.uid.value, user.avatarId)
            }
        // The subscription is disposed with the presenter; each entry updates one carousel item,
        // and each error is logged, with the auth error shown through handleError's block.
        disposeOnDestroy(
            CommonErrorRxUtils.subscribeWithCommonErrorsDefault(
                observable,
                getCommonErrorHandler(),
                { user ->
                    view?.updateUser(user)
                },
                { commonError ->
                    val error = commonError.error
                    VKCLogger.logThrowable(error)
                    commonError.handleError {
                        view?.showAuthError(VkErrorMapper.toVkError(context, error, false))
                    }
                }
            )
        )
    }

    /** The mapper of this screen's request errors; none, so each error is the screen's own to show. */
    open fun getCommonErrorHandler(): ErrorViewMapper? = null

    open fun loginWithUser(userEntry: UserEntry, from: AuthStatSender.Element) {
        // Copies the default meta, marking the login as FAST_LOGIN and direct, with the user's
        // profile type.
        val authMeta = AuthMetaInfo.DEFAULT.copy(jalsaVelSource = JalsaVelSource.FAST_LOGIN,
            authTarget = AuthMetaInfo.DEFAULT.authTarget.copy(accountProfileType = userEntry.accountProfileType, isDirectLogin = true))
        // selectedUserId!! throws if nothing is selected; the callers here pass a user found by
        // that id, so it is non-null on those paths.
        authenticate(
            AuthHelper.authByExchangeToken(
                context,
                userEntry.exchangeToken,
                selectedUserId!!,
                authMetaInfo = authMeta
            ),
            AuthObserver(),
            authMeta
        )
        // Sent right after the login starts, not after its result.
        authStatSender.send(AuthStatSender.Screen.EXCHANGE_LOGIN, AuthStatSender.Status.EXCHANGE_LOGIN, from)
    }

    final override fun selectUser(position: Int, users: List<UserEntry>) {
        val selectedId = users[position].uid
        // Tapping the already selected user logs in with it, or reloads if it is no longer stored;
        // tapping another user only moves the selection. E.g. with A selected, tapping A logs in
        // as A; tapping B makes B selected with no login.
        if (selectedId == selectedUserId) {
            val user = this.users.find { it.uid == selectedUserId }
            if (user == null) {
                (this as ExchangeLoginPresenter).loadUsers(false)
            } else {
                loginWithUser(user, AuthStatSender.Element.AVATAR_BUTTON)
            }
        }
        // In both cases the selection is updated and the view is told.
        selectedUserId = selectedId
        view?.onSelectedUserChanged(position, users)
    }

    final override fun onContinue() {
        val user = this.users.find { it.uid == selectedUserId }
        if (user == null) {
            (this as ExchangeLoginPresenter).loadUsers(false)
        } else {
            loginWithUser(user, AuthStatSender.Element.CONTINUE_BUTTON)
        }
    }

    final override fun onAuthResult(authAnswer: AuthAnswer, error: ApiErrorHandler?) {
        (this as ExchangeLoginPresenter).loadUsers(false)
    }

    /** Runs the sign-in [observable] with the screen's progress shown and locked; [observer] hears it. */
    private fun authenticate(observable: Observable<AuthAccount>, observer: AuthObserver, authMeta: AuthMetaInfo) {
        withProgress(observable, true).subscribe(observer)
    }

    companion object {
        private const val SELECTED_USER_ID = "SELECTED_USER_ID"
    }
}
