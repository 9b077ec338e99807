/*
 * Turns a completed login into the active session and loads the user's short profile.
 * observeAccount is the main path: it clears the old token and cookies, prunes stored accounts and
 * sessions according to the multi-account settings, saves the new session and token, publishes the
 * account list to the API layers, then fetches the profile and records it as the signed-in
 * account. Storage and session services are resolved lazily from DI components on first use.
 * openAccountUri reuses fetchProfileSingle after uploading an avatar.
 */
package com.vk.auth.main

import com.vk.api.sdk.auth.VKAccessToken
import accountstorage.AccountStorage
import android.annotation.SuppressLint
import android.content.Context
import android.net.Uri
import android.os.Build
import android.os.Parcelable
import android.util.Log
import android.webkit.CookieManager
import account.AuthAccount
import accounts.AccountGroup
import app.avatar2.AvatarUploadTask
import bridges.SuperappBridges
import com.vk.accountmanager.di.AccountManagerComponent
import com.vk.api.sdk.VK
import com.vk.auth.BaseAuthModel
import com.vk.auth.exchangetoken.ExchangeTokenInteractor
import com.vk.auth.internal.AuthLibBridge
import com.vk.auth.multiaccount.AuthSessionsManager
import com.vk.auth.multiaccount.MultiAccountFactory
import com.vk.auth.multiaccount.MultiAccountInteractor
import com.vk.auth.multiaccount.MultiaccountAccountUtils
import com.vk.auth.multiaccount.MultiaccountBundleUtils
import com.vk.di.getComponent
import com.vk.registration.funnels.RegistrationItemsHelper
import com.vk.superapp.api.core.SuperappApiCore
import com.vk.superapp.api.dto.account.ProfileShortInfo
import com.vk.superapp.multiaccount.api.MultiAccountEntryPoint
import io.reactivex.rxjava3.core.Observable
import auth.model.VkAuthExchangeLoginData
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import schedulers.RxSchedulers
import scopes.ScopeHolder
import sessions.SessionComponent
import java.util.Locale

class VkClientAuthModel(context: Context, data: VkClientAuthLibConfig.AuthModelData) : BaseAuthModel(context) {

    /**
     * This is a function, not a stored value, so each call reads the current manager from
     * VkClientAuthLib. observeAccount calls it twice.
     */
    val sessionManagerDelegate: () -> AuthSessionsManager = { VkClientAuthLib.sessionsManager() }

    private val libverifyInfo: VkClientLibverifyInfo = data.libverifyInfo

    override fun getLibverifyInfo(): VkClientLibverifyInfo = libverifyInfo

    private val authSource: String = data.clientSecret

    /**
     * These three flags are copied from the config once, at construction. The first makes
     * observeAccount return at once. The second makes openAccountUri block its caller. The third
     * makes observeAccount fetch the profile again on each account-list emission.
     */
    val isSkipAuth: Boolean = data.useJalsaVel
    val isAvatarUploadEnabled: Boolean = data.allowPasswordLogin
    val isMultiAccountFlow: Boolean = data.forceCodeEntry

    val sourceTag: String get() = authSource

    override fun getDefaultPolicyLinksProvider(): () -> List<PolicyLink> = VkClientAuthLib.legalInfo().legalList

    /**
     * Resolved from the account manager DI component on first access. The exchange-token
     * interactor and the multi-account factory below share this instance.
     */
    val accountStorage: AccountStorage by lazy {
        getComponent(
            ScopeHolder.wrap(AccountManagerComponentOwner()),
            AccountManagerComponent::class
        ).accountStorage()
    }

    val sessionRepository by lazy {
        getComponent(ScopeHolder.wrap(SessionRepositoryOwner()), SessionComponent::class).sessionRepository()
    }

    val sessionWriter by lazy {
        getComponent(ScopeHolder.wrap(SessionWriterOwner()), SessionComponent::class).sessionWriter()
    }

    /**
     * Built on the same lazily resolved session writer and repository, so it sees the same session
     * store as observeAccount.
     */
    val multiAccountInteractor: MultiAccountInteractor by lazy {
        MultiAccountInteractor(sessionWriter, sessionRepository)
    }

    val exchangeTokenInteractor: ExchangeTokenInteractor by lazy {
        ExchangeTokenInteractor(accountStorage, AuthLibBridge.authApi())
    }
    val multiAccountFactory: MultiAccountFactory
            by lazy { MultiAccountFactory(accountStorage, exchangeTokenInteractor) }

    /** The account signed in last, with the profile loaded for it. */
    @Volatile
    private var signedIn: AccountGroup.Account? = null

    /** Where the accounts sync (TaskRunnable kind 0) reads the accounts signed in through this model. */
    val authDataProvider: () -> VkClientAuthModel = { this }

    /**
     * Holds zero or one entry: empty until observeAccount has received a profile, then the latest
     * signed-in account.
     */
    fun getAccounts(): List<AccountGroup.Account> = listOfNotNull(signedIn)

    override fun getPrivacyLink(phone: String): String {
        return VkClientAuthLib.legalInfo().privacyPolicyLink
    }

    override fun setEmailAdsAcceptance(value: AuthModel.EmailAdsAcceptance) {
        VkClientAuthLib.settings().preferences.putString("__VkConnect_AdsAcceptance__", value.name)
    }

    /**
     * A missing value falls back to UNKNOWN. So does any value that, upper-cased with Locale.US,
     * names no enum constant; the IllegalArgumentException from valueOf is swallowed for that
     * case.
     */
    override fun getEmailAdsAcceptance(): AuthModel.EmailAdsAcceptance {
        val stored = VkClientAuthLib.settings().preferences.getString("__VkConnect_AdsAcceptance__")
        var acceptance = AuthModel.EmailAdsAcceptance.UNKNOWN
        if (stored != null) {
            val parsed = try {
                AuthModel.EmailAdsAcceptance.valueOf(stored.uppercase(Locale.US))
            } catch (e: IllegalArgumentException) {
                null
            }
            if (parsed != null) {
                acceptance = parsed
            }
        }
        return acceptance
    }

    override fun getTermsLink(phone: String): String {
        return VkClientAuthLib.legalInfo().userAgreementLink
    }

    override fun isEmailRequired(): Boolean {
        return VkClientAuthLib.config.authOptionEnabled
    }

    @SuppressLint("CheckResult")
    override fun openAccountUri(authResult: AuthAccount, avatarFileUri: Uri) {
        val fileUri = avatarFileUri.toString()
        val cacheDir = context.cacheDir
        // The upload runs inside fromCallable on the io scheduler. The profile is fetched again
        // only after the upload finishes.
        val task = AvatarUploadTask(authResult.userId, fileUri, cacheDir)

        val profileObservable = RegistrationItemsHelper.track(
            Observable.fromCallable { task() }
                .subscribeOn(RxSchedulers.io)
                .observeOn(AndroidSchedulers.mainThread())
        ).flatMap(
            {
                fetchProfileSingle().toObservable()
            },
            Int.MAX_VALUE
        )

        // When the flag is set, the caller's thread waits until the upload and profile fetch
        // finish or fail; otherwise the work runs in the background. In both cases errors are only
        // logged and the profile value is discarded.
        if (isAvatarUploadEnabled) {
            profileObservable.blockingSubscribe(
                { _: ProfileShortInfo -> },
                {
                    Log.e("AuthLib", "", it)
                }
            )
            return
        }
        profileObservable.subscribe(
            { _: ProfileShortInfo -> },
            {
                Log.e("AuthLib", "", it)
            }
        )
    }

    override fun observeAccount(authResult: AuthAccount): Observable<VkAuthExchangeLoginData> {
        // In this mode no token, cookie, account or session is touched; the caller gets a single
        // DEFAULT on the main thread.
        if (isSkipAuth) {
            return Observable.just(VkAuthExchangeLoginData.DEFAULT)
                .observeOn(AndroidSchedulers.mainThread())
        }

        // The login counts as a profile switch when its extras carry a multi-account entry point.
        // API 33 and later read it through the typed helper; older versions use the deprecated
        // untyped getParcelable plus a cast. Null extras mean it is not a switch.
        val isProfileSwitchAction = authResult.extras?.let { bundle ->
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                MultiaccountBundleUtils.getEntryPoint(bundle)
            } else {
                @Suppress("DEPRECATION")
                val entryPoint = bundle.getParcelable<Parcelable>("multiaccount_entry_point_key")
                entryPoint as? MultiAccountEntryPoint
            }
        } != null

        // Drop the stored access token and web cookies before the new session is applied.
        val authManager = VK.authManager
        val keyValueStorage = authManager.keyValueStorage
        for (key in VKAccessToken.keys) {
            keyValueStorage.remove(key)
        }
        CookieManager.getInstance().removeAllCookies(null)

        // Without multi-account support, every stored account is removed before the new one is
        // saved.
        if (!VkClientAuthLib.isMultiAccountSupported()) {
            for (account in accountStorage.getAccounts()) {
                accountStorage.removeAccount(account.userId)
            }

            if (VkClientAuthLib.isMultiAccountSupported()) {
                for (session in sessionRepository.getCachedSessions()) {
                    sessionWriter.removeSession(session)
                }
            }
        } else {
            val config = VkClientAuthLib.config
            // With support present but multi-account turned off in the config, all stored accounts
            // and cached sessions are cleared, leaving only the one about to be saved.
            if (!config.multiAccountEnabled && VkClientAuthLib.isMultiAccountSupported()) {
                for (account in accountStorage.getAccounts()) {
                    accountStorage.removeAccount(account.userId)
                }

                if (VkClientAuthLib.isMultiAccountSupported()) {
                    for (session in sessionRepository.getCachedSessions()) {
                        sessionWriter.removeSession(session)
                    }
                }
            } else if (VkClientAuthLib.isMultiAccountSupported() && !isProfileSwitchAction) {
                // For a fresh login with multi-account on, the first expiresInSec - 1 cached
                // sessions are kept and each later one is removed along with its stored account.
                // For example, a value of 3 with 5 sessions keeps 2 and removes 3; with only 1
                // session, drop(1) keeps it. A profile switch skips this pruning.
                val sessions = sessionRepository.getCachedSessions()
                val commonConfig = AuthLibBridge.config
                sessions.drop(
                    (commonConfig.multiAccountConfig.expiresInSec - 1).coerceAtMost(sessions.size)
                ).map { session ->
                    sessionWriter.removeSession(session)
                    accountStorage.removeAccount(session.userData.userId)
                }
            }
        }

        val sessionManager = sessionManagerDelegate()
        val account = MultiaccountAccountUtils.toMultiaccountModel(authResult)

        // If keepOtherSessions is false, cached sessions are cleared first so only the new one
        // remains. If the manager is disabled, nothing is saved here, but the token below is still
        // written to its key-value storage.
        if (sessionManager.isEnabled) {
            val writer = sessionManager.sessionWriter
            if (!sessionManager.keepOtherSessions) {
                for (cachedSession in sessionManager.sessionRepository.getCachedSessions()) {
                    writer.removeSession(cachedSession)
                }
            }
            writer.saveSession(account, false)
        }
        val userId = account.userInfo.userId
        val tokenInfo = account.tokenInfo
        // The token is rebuilt from the converted account, so its expiry, creation time and user
        // id match the saved session.
        VKAccessToken(tokenInfo.expiresIn, tokenInfo.createdMs, userId, tokenInfo.accessToken, null)
            .save(sessionManager.keyValueStorage)

        // If the manager reports no accounts, the list falls back to one entry built from this
        // login. The calls below therefore always get at least one account.
        var accounts = sessionManagerDelegate().getAccounts()
        if (accounts.isEmpty()) {
            accounts = listOf(
                MultiaccountAccountUtils.accountDataOf(MultiaccountAccountUtils.toMultiaccountModel(authResult))
            )
        }

        VK.e(accounts)
        SuperappApiCore.getApiConfig().credentials().updateAccounts(accounts)

        // In the multi-account flow, each account-list emission triggers a new profile fetch, with
        // no limit on concurrent fetches. Otherwise the profile is fetched once.
        val profileObservable = if (isMultiAccountFlow) {
            multiAccountInteractor.observeAccounts()
                .flatMap({ _: List<*> -> fetchProfileSingle().toObservable() }, Int.MAX_VALUE)
        } else {
            fetchProfileSingle().toObservable()
        }

        // Each profile replaces signedIn on the network scheduler and is mapped to DEFAULT, so
        // callers never see the profile itself. On completion, TaskRunnable runs with kind 0 and
        // this model.
        val mapped = profileObservable.observeOn(RxSchedulers.network)
            .doOnNext { profile: ProfileShortInfo -> signedIn = AccountGroup.Account(authResult, profile) }
            .map { _: ProfileShortInfo -> VkAuthExchangeLoginData.DEFAULT }

        return mapped.doOnComplete(
            TaskRunnable(0, this)
        )
    }

    companion object {

        /**
         * The subscribeOn nearest the request wins, so the request is subscribed on the network
         * scheduler; the outer main-thread subscribeOn only moves the initial subscribe call. The
         * profile listener gets each loaded profile before the subscriber does.
         */
        @JvmStatic
        fun fetchProfileSingle() = SuperappBridges.getApiBridge().account
                .getProfileShortInfo()
                .subscribeOn(RxSchedulers.network)
            .doOnSuccess { profileShortInfo: ProfileShortInfo ->
            VkClientAuthLib.profileListener().onProfileLoaded(profileShortInfo)
        }.subscribeOn(AndroidSchedulers.mainThread())

    }
}
