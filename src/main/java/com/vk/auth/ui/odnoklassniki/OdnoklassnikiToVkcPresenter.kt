/*
 * Loads and shows the accounts a user can link on this migration screen, and records funnel
 * analytics as it goes. renderState fills the header from state.mainInformation and shows a
 * shimmer. It then zips a phone lookup by state.sakToken with a silent-SSO account query;
 * BuildAccountList merges the two results into one list. On success the list, sid, flowType and
 * maskedPhone are copied into state and the first account is pre-selected. state is lateinit, so
 * it must be assigned before renderState, selectAccount or handleChoiceResult runs. Every view
 * access casts view to OdnoklassnikiToVkcFragment.
 */
package com.vk.auth.ui.odnoklassniki

import android.content.Context
import android.content.ContextWrapper
import androidx.fragment.app.FragmentActivity
import com.vk.api.sdk.exceptions.ApiException
import com.vk.auth.commonerror.utils.CommonErrorRxUtils
import com.vk.auth.delegates.validatephone.ValidatePhoneRouter
import com.vk.auth.main.VkClientAuthActivity
import com.vk.auth.migration.VkMigrationResult
import com.vk.auth.ui.fastlogin.VkJalsaVelHandler
import com.vk.auth.utils.IconShadowUtils
import com.vk.core.extensions.setGone
import com.vk.core.extensions.setVisible
import com.vk.registration.funnels.RegistrationFunnel
import com.vk.registration.funnels.RegistrationFunnelsTracker
import com.vk.jalsavel.JalsaVelInfo
import com.vk.stat.sak.scheme.SchemeStatSak
import com.vk.auth.commonerror.utils.subscribeWithCommonErrors
import errors2.ApiErrorHandler
import errormapper.CommonErrorViewMapper
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import auth.model.GetUserInfoByPhone
import io.reactivex.rxjava3.schedulers.Schedulers
import bridges.SuperappBridges

class OdnoklassnikiToVkcPresenter(
    val context: Context,
    val view: OdnoklassnikiView,
) {

    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException; each update
     * replaces it with a copy rather than mutating it.
     */
    lateinit var state: OdnoklassnikiToVkcState

    fun requireState() = state

    /**
     * Lazy, so the fragment's error view delegate is only created when the first subscription in
     * renderState reads commonErrorLazy.value.
     */
    val commonErrorLazy = lazy {
        val delegate = (view as OdnoklassnikiToVkcFragment).createErrorViewDelegate()
        CommonErrorViewMapper(delegate)
    }
    val router = ValidatePhoneRouter(context, false, null)
    val jalsaVelHandler = VkJalsaVelHandler(
        run {
            // Unwraps the context down to the hosting FragmentActivity
            var baseContext = context
            // Unwraps nested ContextWrappers until an activity is found; if the chain ends without
            // a FragmentActivity, the !! throws while the presenter is being constructed.
            while (baseContext !is FragmentActivity && baseContext is ContextWrapper) {
                baseContext = baseContext.baseContext
            }
            (baseContext as? FragmentActivity)!!
        },
        object : VkJalsaVelHandler.JalsaVelDelegate() {
            // The toast is the block handed to commonError.handleError, so whether it shows
            // depends on that handler.
            override fun showErrorDialog(error: Throwable, errorMessage: String, commonError: ApiErrorHandler) {
                commonError.handleError {
                    (view as OdnoklassnikiToVkcFragment).showToast(errorMessage)
                }
            }

            override fun showErrorMessage(message: String?, commonError: ApiErrorHandler, code: Int) {
                commonError.handleError {
                    (view as OdnoklassnikiToVkcFragment).showToast(message.orEmpty())
                }
            }

            // onCancelled and onRetry only toggle the login button's loading spinner; state is
            // left as is.
            override fun onCancelled() {
                (view as OdnoklassnikiToVkcFragment).loginButton.setLoading(false)
            }

            override fun onRetry() {
                (view as OdnoklassnikiToVkcFragment).loginButton.setLoading(true)
            }

            // A finished handler flow reloads everything through renderState, including a fresh
            // lookup and account query.
            override fun onFinished() {
                renderState()
            }
        }
    ).apply {
        // Set after construction through apply, because the callback needs this presenter, which
        // is still being initialised.
        odnoklassnikiCallback = OdnoklassnikiAuthHandler(this@OdnoklassnikiToVkcPresenter)
    }
    /**
     * Holds the loading subscription started in renderState.
     */
    val disposables = CompositeDisposable()

    fun renderState() {
        val v = (view as OdnoklassnikiToVkcFragment)
        val mainInfo = state.mainInformation

        v.title.text = mainInfo.fullName
        v.subtitle.text = mainInfo.serviceName
        v.checkbox.setGone()

        v.avatar.load(mainInfo.avatarUrl, IconShadowUtils.createDefaultImageOptions(v.avatar.context))
        mainInfo.serviceIcon?.let {
            v.avatar.showServiceIcon(it)
        }
        v.chain.setVisible(true)

        v.errorView.setGone()

        // While loading, the list is hidden, the shimmer runs and the login button is disabled;
        // nothing in this method enables the button again.
        v.recycler.setGone()
        v.shimmer.setVisible(true)
        v.loginButton.isEnabled = false
        v.shimmer.startShimmer()

        RegistrationFunnelsTracker.trackScreenOpen(SchemeStatSak.EventScreen.VKC_ACCOUNT_LINK_LOADING, null, null)
        // zip waits for one value from each source and passes the pair to BuildAccountList. An
        // error from either source goes to onCommonError. Both sources are subscribed on the io
        // scheduler, and results are delivered on the main thread.
        disposables.add(
            Observable.zip(
                SuperappBridges.getApiBridge().auth.getUserInfoByPhone(state.sakToken),
                Observable.create(JalsaVelOnSubscribe()),
                BuildAccountList::invoke,
            )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribeWithCommonErrors(
            commonErrorLazy.value,
            onNext = {
                state = state.copy(
                    userList = it.second,
                    sid = it.first.sid,
                    flowType = it.first.flowType,
                    maskedPhone = it.first.maskedPhone,
                )
                it.second.firstOrNull()?.let { a -> selectAccount(a) }
                (view as OdnoklassnikiToVkcFragment).showContent(state)
            },
            onCommonError = { commonError ->
                // 1115 means the migration token is no longer valid
                if ((commonError.error as? ApiException)?.code == 1115) {
                    // Token errors swap the content and buttons for the invalid-token view and set
                    // migrationResult to TOKEN_ERROR.
                    RegistrationFunnel.trackScreenOpen(SchemeStatSak.EventScreen.VKC_ACCOUNT_LINK_TOKEN_ERROR)
                    with((view as OdnoklassnikiToVkcFragment)) {
                        migrationResult = VkMigrationResult.TOKEN_ERROR
                        invalidTokenView.setVisible(true)
                        nestedScroll.setGone()
                        buttonLayout.setGone()
                    }
                } else {
                    // Any other failure is logged as a network error and showContent receives the
                    // old state, so userList keeps whatever it held before.
                    val fields = arrayListOf(
                        RegistrationFunnel.createField(SchemeStatSak.RegistrationFieldItem.Name.IS_NET_ERROR, "1")
                    )
                    RegistrationFunnelsTracker.trackScreenEvent(SchemeStatSak.EventScreen.VKC_ACCOUNT_NOT_FOUND, null, fields)
                    (view as OdnoklassnikiToVkcFragment).showContent(state)
                }
            }
        ))
    }

    /**
     * Rebuilds every entry and marks as chosen each one equal to user. For example, with list [A,
     * B] and user B, A gets chosen = false and B gets chosen = true. If user is not in the list,
     * no entry is chosen.
     */
    fun selectAccount(user: MigrationUser) {
        val newUsers = state.userList.toMutableList()

        state.userList.forEachIndexed { index, element ->
            newUsers[index] = MigrationUser(
                fullName = element.fullName,
                phone = element.phone,
                avatarUrl = element.avatarUrl,
                chosen = element == user,
                silentUser = element.silentUser,
            )
        }

        // The list size and order stay the same; only the chosen flags change before the view is
        // refreshed.
        state = state.copy(userList = newUsers)
        (view as OdnoklassnikiToVkcFragment).showContent(state)
    }

    /**
     * A result of the account picker (ChooseUserBottomSheetFragment): a picked account becomes the
     * chosen one; "another account" opens the sign-in host for this migration's sid.
     */
    internal fun handleChoiceResult(choice: OdnoklassnikiChoice) {
        when (choice) {
            is OdnoklassnikiChoice.UserSelected -> selectAccount(choice.user)
            // When the fragment has no activity, the safe call skips starting the sign-in screen.
            OdnoklassnikiChoice.Cancelled -> (view as OdnoklassnikiToVkcFragment).activity?.startActivity(
                VkClientAuthActivity.createIntent(context, sessionId = state.sid, closeVKClientActivityOnFinish = true)
            )
        }
    }

    /**
     * Used as the zip combiner. It also sends the found or not-found analytics event as a side
     * effect of building the list.
     */
    private object BuildAccountList : Function2<GetUserInfoByPhone, List<JalsaVelInfo>, Pair<GetUserInfoByPhone, List<MigrationUser>>> {
        override fun invoke(p1: GetUserInfoByPhone, p2: List<JalsaVelInfo>): Pair<GetUserInfoByPhone, List<MigrationUser>> {
            val users = mutableListOf<MigrationUser>()
            // Silent-SSO accounts come first and the phone-matched profile is appended last. With
            // two silent accounts and a profile, the profile sits at index 2, and the first silent
            // account is the one pre-selected.
            val silentSsoUsersList = p2.map {
                MigrationUser(
                    fullName = "${it.firstName} ${it.lastName}",
                    phone = it.phone.orEmpty(),
                    avatarUrl = it.photo200.orEmpty(),
                    silentUser = it
                )
            }
            // With no profile in the lookup response, no phone-matched account is added.
            val realAccountUser = p1.profile?.let {
                MigrationUser(
                    fullName = "${it.firstName} ${it.lastName}",
                    phone = p1.maskedPhone.orEmpty(),
                    avatarUrl = it.avatarUrl.orEmpty(),
                )
            }
            users.addAll(silentSsoUsersList)
            if (realAccountUser != null) {
                users.add(realAccountUser)
            }
            // An empty list is reported as not found. The IS_OLD_SERVICE_NUMBER field is sent only
            // when isOldPhone is true, so its value is "1"; otherwise the params are null.
            if (!users.isNotEmpty()) {
                val isOldPhone = p1.isOldPhone ?: false
                val params = if (isOldPhone) {
                    arrayListOf(
                        RegistrationFunnel.createField(
                            SchemeStatSak.RegistrationFieldItem.Name.IS_OLD_SERVICE_NUMBER,
                            if (isOldPhone) "1" else "0"
                        )
                    )
                } else {
                    null
                }
                RegistrationFunnelsTracker.trackScreenEvent(SchemeStatSak.EventScreen.VKC_ACCOUNT_NOT_FOUND, null, params)
            } else {
                // For example, a profile plus two silent accounts sends ACCOUNT_FOUND_BY_NUMBER =
                // "1" and ACCOUNT_FOUND_SEAMLESSLY = "2". A count of zero leaves its field out.
                val realAccountsCount = if (realAccountUser != null) 1 else 0
                val seamlesslyAccountsSize = silentSsoUsersList.size
                val params = ArrayList<SchemeStatSak.RegistrationFieldItem>()
                if (realAccountsCount != 0) {
                    params.add(RegistrationFunnel.createField(SchemeStatSak.RegistrationFieldItem.Name.ACCOUNT_FOUND_BY_NUMBER, realAccountsCount.toString()))
                }
                if (seamlesslyAccountsSize != 0) {
                    params.add(RegistrationFunnel.createField(SchemeStatSak.RegistrationFieldItem.Name.ACCOUNT_FOUND_SEAMLESSLY, seamlesslyAccountsSize.toString()))
                }
                RegistrationFunnelsTracker.trackScreenEvent(SchemeStatSak.EventScreen.VKC_ACCOUNT_FOUND, null, params)
            }
            // The lookup response is passed through unchanged, because onNext reads sid, flowType
            // and maskedPhone from it.
            return p1 to users
        }
    }
}
